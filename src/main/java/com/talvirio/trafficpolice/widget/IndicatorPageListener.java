/*
 * Page-change listener that keeps ViewPagerWithIndicator's sliding indicator in step with the
 * pager. It reports a user action for the first three pages and passes each new position on to the
 * indicator's pageListener.
 */
package com.talvirio.trafficpolice.widget;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.emodle.EUserAction;

class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    private int slideWidth;
    final ViewPagerWithIndicator indicator;
    
    IndicatorPageListener(ViewPagerWithIndicator indicator) {
        this.indicator = indicator;
        // One slot is the item width plus an offset on each side: offset 10 and item 100 give 120
        // px per page.
        this.slideWidth = indicator.indicatorOffset + indicator.itemWidth + indicator.indicatorOffset;
    }
    
    public void onPageSelected(int position) {
        // 上报用户操作
        ActionReporter reporter = ActionReporter.getInstance(indicator.context);
        switch (position) {
        case 0:
            reporter.postUserAction(EUserAction._9811501.getNumber());
            break;
            
        case 1:
            reporter.postUserAction(EUserAction._9811502.getNumber());
            break;
            
        case 2:
            reporter.postUserAction(EUserAction._9811503.getNumber());
            break;
        }
        
        // The animation starts from the old selectedIndex, so the index is updated only after the
        // animation is built; going from page 0 to page 2 slides from 0 to 240 px with a 120 px
        // slot.
        Animation animation= new TranslateAnimation(indicator.selectedIndex * slideWidth,
                                                    position * slideWidth,
                                                    0,
                                                    0);
        indicator.selectedIndex = position;
        // fillAfter keeps the indicator at its end position once the 200 ms run ends.
        animation.setFillAfter(true);
        animation.setDuration(200);
        animation.setInterpolator(new LinearInterpolator());
        indicator.indicatorView.startAnimation(animation);
        
        indicator.pageListener.onSelected(position);
    }
    
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }
    
    public void onPageScrollStateChanged(int state) {
    }
}
