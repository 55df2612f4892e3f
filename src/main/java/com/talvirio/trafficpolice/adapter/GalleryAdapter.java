/*
 * Serves prebuilt page views to a gallery and gives only the last page a click listener built on
 * this adapter. The activity and the app's version code sit in package-visible fields next to that
 * listener.
 */
package com.talvirio.trafficpolice.adapter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** The guide pages of the first start; a tap on the last page enters the app. */
public class GalleryAdapter extends BaseAdapter {

	final Activity mContext;
	final int versionCode;
	private final List<View> pages;

	public GalleryAdapter(Activity context, List<View> pages) {
		this.mContext = context;
		this.pages = pages;
		// versionCode stays 0 if the package manager cannot find this app's own package.
		int code = 0;
		try {
			code = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		this.versionCode = code;
	}

	@Override
	public int getCount() {
		return pages == null ? 0 : pages.size();
	}

	@Override
	public Object getItem(int position) {
		return pages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View page = pages.get(position);
		// Only the last position gets the listener, which is set again each time that page is
		// returned; earlier pages come back unchanged.
		if (position == pages.size() - 1) {
			page.setOnClickListener(new GalleryEnterListener(this));
		}
		return page;
	}
}
