/*
 * Keeps the home pager's indicator dots in step with the selected page and records that page in
 * the activity's currentPage. On any scroll state change it asks the pager's grandparent not to
 * intercept touch events.
 */
package com.talvirio.android.hightway.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.talvirio.android.hightway.R;

class HomePageChangeListener implements OnPageChangeListener {

    final ActivityHome homeActivity;

    HomePageChangeListener(ActivityHome homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Indicator i gets the current-tab drawable only when i equals position; a position past
        // the end of indicatorViews leaves every dot in the normal state.
        for (int i = 0; i < this.homeActivity.indicatorViews.size(); i++) {
            if (position == i) {
                ((View) this.homeActivity.indicatorViews.get(i)).setBackgroundResource(
                        R.drawable.activity_main_new_tab_curr);
            } else {
                ((View) this.homeActivity.indicatorViews.get(i)).setBackgroundResource(
                        R.drawable.activity_main_new_tab);
            }
        }
        this.homeActivity.currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Requires the ViewPager to have a grandparent view; that container is kept from taking
        // over the swipe.
        this.homeActivity.viewPager.getParent().getParent()
                .requestDisallowInterceptTouchEvent(true);
    }
}
