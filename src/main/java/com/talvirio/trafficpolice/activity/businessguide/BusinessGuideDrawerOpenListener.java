/*
 * When the sliding drawer opens, loads the category on the pager's current page, so the drawer
 * content matches the visible tab.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.widget.SlidingDrawer;

class BusinessGuideDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
	final ActivityBusinessGuide activity;
	
	BusinessGuideDrawerOpenListener(ActivityBusinessGuide activity) {
		this.activity = activity;
	}

	@Override
	public void onDrawerOpened() {
		int position = activity.categoryPager.getViewPagerCurrentItem();
		activity.loadCategory(position);
	}

}
