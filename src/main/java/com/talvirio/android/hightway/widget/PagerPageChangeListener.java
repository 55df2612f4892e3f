/*
 * Reacts to page selection in the pager. It fires the page callback the first time each page is
 * chosen, pads the selected title with spaces, and trims the previous title. It also slides the
 * indicator and records an event through MobileAgent. The pager's currentPage still holds the
 * previous index until this method overwrites it. Scroll callbacks do nothing.
 */
package com.talvirio.android.hightway.widget;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.chinaMobile.MobileAgent;
import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.config.AppConfig;

/**
 * ViewPager 页面改变事件的监听器
 * 
 */
class PagerPageChangeListener implements ViewPager.OnPageChangeListener {

	private int indicatorStep;
	final ViewPagerWithIndicatorTrafficInfor pager;

	PagerPageChangeListener(ViewPagerWithIndicatorTrafficInfor viewPagerWithIndicatorTrafficInfor) {
		pager = viewPagerWithIndicatorTrafficInfor;

		// One step is the indicator width plus a margin on each side: width 100 and margin 10 give
		// 120 pixels per page. It is captured at construction, so later width changes are not
		// picked up.
		indicatorStep = pager.indicatorWidth + pager.indicatorMargin * 2;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageSelected(int position) {
		// Every page's tag must be a Boolean set beforehand, or unboxing fails. False marks an
		// unvisited page, and switching it to true makes the callback fire once per page.
		if (!((Boolean) pager.pages.get(position).getTag())) {

			pager.pages.get(position).setTag(true);
			if (pager.pageClickListener != null) {
				pager.pageClickListener.onPageChosen(position);
			}
		}
		for (int i = 0; i < pager.titleViews.size(); i++) {
            if (i != position){
            	pager.titleViews.get(i).setPadding(0, 0, 0, 0);
            	if (pager.titleViews.get(i).getText().length() < pager.maxTitleLength) {
            		pager.titleViews.get(i).setText(pager.titleViews.get(i).getText());
            	}
            }
            if (i == position){
            	pager.titleViews.get(i).setPadding(10, 0, 10, 0);
            	if (pager.titleViews.get(i).getText().length() < pager.maxTitleLength) {
            		StringBuffer padString = new StringBuffer();
            		// Pads both sides with (maxTitleLength minus text length) spaces: a
            		// 3-character title with maxTitleLength 6 becomes three spaces, the title, and
            		// three spaces.
            		for (int j = 0; j < pager.maxTitleLength - pager.titleViews.get(i).getText().length(); j++) {
            			padString.append(" ");
					}
            		pager.titleViews.get(i).setText(padString.toString() + pager.titleViews.get(i).getText() + padString.toString());
            	}
            }
        }
		pager.titleViews.get(pager.currentPage).setTextColor(Color.BLACK);
		pager.titleViews.get(pager.currentPage).setBackgroundColor(Color.TRANSPARENT);
		// Trimming strips the padding added when the previous page was selected; this must happen
		// before currentPage is overwritten below.
		pager.titleViews.get(pager.currentPage).setText(pager.titleViews.get(pager.currentPage).getText().toString().trim());
		// The animation starts from the previous page's offset, so it has to be built before
		// currentPage changes.
		Animation animation = new TranslateAnimation(pager.currentPage * indicatorStep, indicatorStep * position, 0, 0);

		pager.currentPage = position;

		animation.setFillAfter(true);
		animation.setDuration(50);
		animation.setInterpolator(new LinearInterpolator());
		pager.indicator.startAnimation(animation);
		
		pager.titleViews.get(position).setTextColor(Color.WHITE);
		pager.titleViews.get(position).setBackgroundResource(R.drawable.header_indicator);
		if(position==0){
			MobileAgent.onEventRT(pager.context, "", "UserAction@@"+AppConfig.moduleId+AppConfig.categoryCode+"0110");
			Log.i("MobileAgent", AppConfig.moduleId+AppConfig.categoryCode+"01"+10);
		}else{
			MobileAgent.onEventRT(pager.context, "", "UserAction@@"+AppConfig.moduleId+AppConfig.categoryCode+"0120");
			Log.i("MobileAgent", AppConfig.moduleId+AppConfig.categoryCode+"01"+20);
		}
	}

}
