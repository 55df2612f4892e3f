/*
 * Keeps the banner dots and the owner's currentPage in step with the pager's selected page. On
 * every scroll state change, it asks the pager's grandparent not to intercept touches.
 */
package com.talvirio.android.hightway.widget;

import android.support.v4.view.ViewPager;

import com.talvirio.android.hightway.R;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
	final Viewchengjigaosu owner;

	BannerPageChangeListener(Viewchengjigaosu o) {
		owner = o;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

		owner.viewPager.getParent().getParent().requestDisallowInterceptTouchEvent(true);

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// Only the dot whose index equals the selected page gets the current drawable, so
		// selecting page 2 of 4 highlights dot 2 and resets the other three.
		for (int i = 0; i < owner.indicatorViews.size(); i++) {
			if (arg0 == i) {
				owner.indicatorViews.get(i).setBackgroundResource(
						R.drawable.activity_main_new_tab_curr);
			} else {
				owner.indicatorViews.get(i).setBackgroundResource(
						R.drawable.activity_main_new_tab);
			}
		}
		owner.currentPage = arg0;
	}

}
