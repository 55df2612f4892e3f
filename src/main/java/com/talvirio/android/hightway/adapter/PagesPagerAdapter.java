/*
 * Shows a caller-owned list of views as pages: instantiateItem adds the view at a position to the
 * container and returns it as the page key, and destroyItem removes it again.
 */
package com.talvirio.android.hightway.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages a fixed list of views; each page is its view.
 */
public class PagesPagerAdapter extends PagerAdapter {

	/**
	 * The list itself, not a copy, so the caller's changes show through.
	 */
	private final List<View> pages;

	public PagesPagerAdapter(List<View> pages) {
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Works because instantiateItem returns the view itself as the key.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pages.get(position));
		return pages.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes by position; the object passed in is that same view.
		container.removeView(pages.get(position));
	}
}
