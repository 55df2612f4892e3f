/*
 * On every global layout pass, sets the pager's indicator width to indicatorWidth while keeping
 * the indicator's current height.
 */
package com.talvirio.android.hightway.widget;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * 布局监听器
 * 
 */
class PagerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final ViewPagerWithIndicatorTrafficInfor pager;

	PagerLayoutListener(ViewPagerWithIndicatorTrafficInfor viewPagerWithIndicatorTrafficInfor) {
		pager = viewPagerWithIndicatorTrafficInfor;
	}

	@Override
	public void onGlobalLayout() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pager.indicatorWidth, pager.indicator.getHeight());
		pager.indicator.setLayoutParams(params);
	}
}
