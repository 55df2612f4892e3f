/*
 * Holds one process-wide settings object that configures Android WebView instances and reports the
 * app's own version. A caller first obtains the object through createInstance, then passes each
 * WebView's WebSettings to updateWebViewSettings. That method applies fixed font sizes, JavaScript
 * and window options and the stored user agent string, and uses reflection for the plugin state
 * and the built-in zoom flag. Reflected members are looked up on first use and kept in fields, so
 * later calls reuse them. Version code and name share static caches that are filled by one package
 * lookup, and the PREF_ constants are preference key names.
 */
package com.cylalix.wicity.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.webkit.WebSettings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BrowserSettings {
	
	/**
	 * Created lazily by createInstance; getInstance returns null until that has run.
	 */
	private static BrowserSettings singleton;

	/**
	 * These font sizes are applied unchanged to every WebSettings passed to updateWebViewSettings.
	 */
	private static int minimumFontSize = 8;
	private static int minimumLogicalFontSize = 8;
	private static int defaultFontSize = 16;
	private static int defaultFixedFontSize = 13;

	public static final String DESKTOP_USERAGENT = "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10_5_5; en-us) AppleWebKit/525.18 (KHTML, like Gecko) Version/3.1.2 Safari/525.20.1";
	public static final String IPHONE_USERAGENT = "Mozilla/5.0 (iPhone; U; CPU iPhone OS 2_2 like Mac OS X; en-us) AppleWebKit/525.18.1 (KHTML, like Gecko) Version/3.1.1 Mobile/5G77 Safari/525.20";
	public static final String DESKTOP_USERAGENT_ID = "1";
	public static final String IPHONE_USERAGENT_ID = "2";
	private String userAgentId;
	
	/**
	 * updateWebViewSettings sends this as the complete user agent string, replacing the WebView
	 * default.
	 */
	private String userAgentsString = "android";
	
	public static final String PREF_USER_AGENT = "user_agent";
	public static final String PREF_GESTURE_BUTTON = "gesture_button";
	public static final String PREF_VOLUME_BUTTON_ACTION = "volume_button_action";
	public static final String PREF_SHOW_ZOOM_BUTTON = "show_zoom_button";
	public static final String PREF_USER_FULLSCREN = "user_fullscreen";
	
	public static final String PREF_STATUS_BAR = "status_bar";
	public static final String PREF_INPRIVATE = "inprivate";
	public static final String PREF_HOMEPAGE = "homepage";
	
	public static final String PREF_TEXT_SIZE = "text_size";
	public static final String PREF_LOAD_IMAGES = "load_images";
	
	public static final String PREF_REMENBER_PASSWORD = "remember_passwords";
	public static final String PREF_SAVE_FORMDATE = "save_formdata";
	
	public static final String PREF_CLEAR_CACHE = "clear_cache";
	public static final String PREF_CLEAR_HISTORY = "clear_history";
	public static final String PREF_CLEAR_COOKIES = "clear_cookies";
	public static final String PREF_CLEAR_PASSWORDS = "clear_passwords";
	public static final String PREF_CLEAR_FORM_DATA = "clear_form_data";
	
	public static final String PREF_DEFAULT_BROWSER = "default_browser";
	
	public static final String PREF_ADVANCED_RESET_DEFAULTS = "reset_default";
	
	public static final String PREF_USER_CLEAR_CACHE = "user_clear_cache";
	public static final String PREF_USER_CLEAR_HISTORY = "user_clear_history";
	
	/**
	 * Only the first call builds the instance, and the context passed to later calls is ignored;
	 * the constructor does not keep the context either.
	 */
	public static BrowserSettings createInstance(Context context){
		if(singleton == null){
			singleton = new BrowserSettings(context);
		}
		return singleton;
	}
	
	public static BrowserSettings getInstance(){
		return singleton;
	}
	
	private BrowserSettings(Context context){
		
	}
	
	/**
	 * Zero and null mean the value has not been read yet; both getters fill both fields from a
	 * single PackageInfo lookup.
	 */
	private static int sCachedVersionCode = 0;
	private static String sCachedVersionName = null;
	
	public void updateWebViewSettings(WebSettings webSettings){
		setBuildInZoomControlsVisibility(webSettings, false);
		// -1 is the value of WebSettings.LOAD_DEFAULT.
		webSettings.setCacheMode(-1);
		webSettings.setDefaultFontSize(defaultFontSize);
		webSettings.setDefaultFixedFontSize(defaultFixedFontSize);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setLightTouchEnabled(true);
		webSettings.setMinimumFontSize(minimumFontSize);
		webSettings.setMinimumLogicalFontSize(minimumLogicalFontSize);
		webSettings.setNavDump(false);
		webSettings.setUseWideViewPort(true);
		
		webSettings.setUserAgentString(userAgentsString);
		
		webSettings.setAllowFileAccess(true);
		webSettings.setNeedInitialFocus(false);
		
		webSettings.setSupportMultipleWindows(true);
		
		setPluginState(webSettings, "ON_DEMAND");
	    }
	
	private Object pluginState_ON;	// android.webkit.WebSettings.PluginState
	private Object pluginState_OFF;	// android.webkit.WebSettings.PluginState
	private Object pluginState_ON_DEMAND;	// android.webkit.WebSettings.PluginState
	private Method setPluginStateMethod;	// android.webkit.WebSettings.setPluginState(android.webkit.WebSettings.PluginState)
	// Always applies ON_DEMAND; the state name only has to be non-null.
	private void setPluginState(WebSettings webSettings, String strpluginState) {
		// PluginState first appears at API level 8, so older devices return here before any
		// reflective lookup.
		if (!Device.isFroyoOrHigher() || strpluginState == null) {
			return;
		}
		// The class, the constant and the method are resolved once; if resolution throws, the
		// fields it did not reach stay null and the lookup runs again on the next call.
		if (setPluginStateMethod == null) {
			try {
				Class clsPluginState = Class
						.forName("android.webkit.WebSettings$PluginState");

				Field f = clsPluginState.getField("ON_DEMAND");
				f.setAccessible(true);
				pluginState_ON_DEMAND = f.get(null);

				setPluginStateMethod = WebSettings.class.getDeclaredMethod(
						"setPluginState", new Class[] { clsPluginState });
				setPluginStateMethod.setAccessible(true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		try {
			// A null constant means the lookup failed, so nothing is applied; exceptions thrown by
			// invoke are ignored.
			if (pluginState_ON_DEMAND != null) {
				setPluginStateMethod.invoke(webSettings, pluginState_ON_DEMAND);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Reflective handle to the private field that holds the built-in zoom flag, kept after the
	 * first successful lookup.
	 */
	private Field builtInZoomControlsField;
	
	private void setBuildInZoomControlsVisibility(WebSettings webSettings, boolean visible) {
		// BUILT-IN ZOOM CONTROLS
		if (builtInZoomControlsField == null) {
			try {
				// android.webkit.WebSettings
				Class clsForAccessor = android.webkit.WebSettings.class;

				builtInZoomControlsField = clsForAccessor.getDeclaredField("mBuiltInZoomControls");
				builtInZoomControlsField.setAccessible(true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// If the field could not be found, the WebSettings are left untouched.
		if (builtInZoomControlsField != null) {
			try {
				// The public setter runs first, and the reflective write then replaces the same
				// field with the visible argument, so the stored value ends up equal to visible.
				webSettings.setBuiltInZoomControls(true);
				builtInZoomControlsField.set(webSettings, visible);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public int getVersionCode(Context context){
		// A real version code of 0 is never cached, so the lookup repeats on every call; if the
		// package is not found, the exception is swallowed and 0 is returned.
		if (sCachedVersionCode == 0) {
            int versionCode = 0;
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0);
                versionCode = info.versionCode;
                sCachedVersionCode = versionCode;
                sCachedVersionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
            }
		}
        return sCachedVersionCode;
	}
	
	public String getVersionName(Context context){
		// The name stays null after a failed lookup, so the next call tries again.
		if (sCachedVersionName == null) {
            int versionCode = 0;
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0);
                versionCode = info.versionCode;
                sCachedVersionCode = versionCode;
                sCachedVersionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
            }
		}
        return sCachedVersionName;
	}
	
	public String getUserAgentId(){
		return userAgentId;
	}
	
	/**
	 * Removes every preferred-activity mapping whose activity lives in this app's package, so the
	 * system stops treating the app as the default choice for the intents it was picked for.
	 */
	public static void removeDefaultBrowser(Context context){
		context.getPackageManager().clearPackagePreferredActivities(context.getPackageName());
	}
	
}
