/*
 * Singleton context wrapper that resolves resources by their string name within the host context's
 * own package. Each lookup fetches that package's Resources through the cached PackageManager,
 * maps the name and resource type to an id with getIdentifier, then loads the value or returns the
 * id. init must run before getInstance. Any exception is printed and the method returns null or -1
 * instead of throwing.
 */
package com.cylalix.wicity.core.manager;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class ThemeManager extends ContextWrapper {

	private Context context;
	private PackageManager packageManager;

	/**
	 * Set once by the first init call and shared by all callers afterwards.
	 */
	private static ThemeManager sInstance;
	
	/**
	 * Later calls return the existing instance, and the context passed to them is ignored.
	 */
	public static ThemeManager init(Context context) {
		if (sInstance == null) {
			sInstance = new ThemeManager(context);
		}
		return sInstance;
	}
	
	/**
	 * Throws IllegalArgumentException when init has not yet run, rather than returning null.
	 */
	public static ThemeManager getInstance() {
		if (sInstance == null) {
			throw new IllegalArgumentException("You must call init() method before call getInstance()");
		}
		return sInstance;
	}
	
	private ThemeManager(Context context) {
		// Wrapping the context lets getPackageManager and getSystemService on this object delegate
		// to it.
		super(context);
		this.context = context;
		packageManager = getPackageManager();
	}

	/**
	 * getIdentifier yields 0 for an unknown name, and getDrawable then throws, which the catch
	 * turns into a null result.
	 */
	public Drawable getDrawable(String name) {
		String pkgName = getPkgName();
		Drawable drawable = null;
		try {
			Resources resources = packageManager
					.getResourcesForApplication(pkgName);
			int resid = resources
					.getIdentifier(name, "drawable",
							pkgName);
			drawable = resources.getDrawable(resid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return drawable;
	}
	
	/**
	 * An unknown name gives 0 from getIdentifier; -1 is returned only when an exception occurs,
	 * such as the package lookup failing.
	 */
	public int getDrawableIdByName(String name) {
		String pkgName = getPkgName();
		int resid = -1;
		try {
			Resources resources = packageManager
					.getResourcesForApplication(pkgName);
			resid = resources
					.getIdentifier(name, "drawable",
							pkgName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resid;
	}

	/**
	 * Every lookup targets this package, so the resources come from the running application
	 * itself.
	 */
	private String getPkgName() {
		return context.getPackageName();
	}
	
	/**
	 * A missing string id makes getString throw, so the result is null rather than an empty
	 * string.
	 */
	public String getString(String name) {
		String pkgName = getPkgName();
		String string = null;
		try {
			Resources resources = packageManager
					.getResourcesForApplication(pkgName);
			int resid = resources
					.getIdentifier(name, "string",
							pkgName);
			string = resources.getString(resid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return string;
	}
	
	public int getStringIdByName(String name) {
		String pkgName = getPkgName();
		int resid = -1;
		try {
			Resources resources = packageManager
					.getResourcesForApplication(pkgName);
			resid = resources
					.getIdentifier(name, "string",
							pkgName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resid;
	}

	/**
	 * Loads through the stored context. AnimationUtils throws for id 0, which yields null.
	 */
	public Animation getAnimation(String name) {
		String pkgName = getPkgName();
		Animation animation = null;
		try {
			Resources resources = packageManager
					.getResourcesForApplication(pkgName);
			int resid = resources
					.getIdentifier(name, "anim",
							pkgName);
			animation = AnimationUtils.loadAnimation(context, resid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return animation;
	}

	/**
	 * The fallback -1 read as an ARGB int is 0xFFFFFFFF, the same value as opaque white.
	 */
	public int getColor(String name) {
		String pkgName = getPkgName();
		int color = -1;
		try {
			Resources resources = packageManager
					.getResourcesForApplication(pkgName);
			int resid = resources
					.getIdentifier(name, "color",
							pkgName);
			color = resources.getColor(resid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return color;
	}

	/**
	 * Inflating with a null parent means the root's layout_ attributes get no parent to apply to,
	 * and the caller must attach the view itself.
	 */
	public View getLayout(String name) {
		String pkgName = getPkgName();
		View view = null;
		try {
			Resources resources = packageManager
					.getResourcesForApplication(pkgName);
			int resid = resources
					.getIdentifier(name, "layout",
							pkgName);
			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(resid, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}
	
	public int getLayoutIdByName(String name) {
		String pkgName = getPkgName();
		int layoutId = -1;
		try {
			Resources resources = packageManager
					.getResourcesForApplication(pkgName);
			layoutId = resources
					.getIdentifier(name, "layout",
							pkgName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return layoutId;
	}

	/**
	 * Same lookup as the other id methods but with type "id", giving 0 for an unknown name and -1
	 * on exception.
	 */
	public int getViewIdByName(String name) {
		String pkgName = getPkgName();
		int layoutId = -1;
		try {
			Resources resources = packageManager
					.getResourcesForApplication(pkgName);
			layoutId = resources
					.getIdentifier(name, "id",
							pkgName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return layoutId;
	}
	
	public int getDimenIdByName(String name) {
		String pkgName = getPkgName();
		int layoutId = -1;
		try {
			Resources resources = packageManager
					.getResourcesForApplication(pkgName);
			layoutId = resources
					.getIdentifier(name, "dimen",
							pkgName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return layoutId;
	}
	
	public int getStyleIdByName(String name) {
		String pkgName = getPkgName();
		int layoutId = -1;
		try {
			Resources resources = packageManager
					.getResourcesForApplication(pkgName);
			layoutId = resources
					.getIdentifier(name, "style",
							pkgName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return layoutId;
	}
	
	/**
	 * Looks the name up under the "drawable" type. Returns null when the lookup or
	 * getColorStateList throws.
	 */
	public ColorStateList getSelectColor(String name) {
		String pkgName = getPkgName();
		try {
			Resources resources = packageManager
					.getResourcesForApplication(pkgName);
			int resid = resources
					.getIdentifier(name, "drawable",
							pkgName);
			 return resources.getColorStateList(resid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
