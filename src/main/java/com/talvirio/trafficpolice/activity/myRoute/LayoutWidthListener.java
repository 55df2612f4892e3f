/*
 * Pre-draw hook that works only on its first pass. It sizes the slide layout to the display width
 * and records the drawer layout's width as maxScroll, the distance that ScrollRouteTask slides
 * across.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * <p>获取屏幕宽度，并设置ui显示宽度</p>
 * 
 *
 */
class LayoutWidthListener implements ViewTreeObserver.OnPreDrawListener {
    final ActivityChooseMyRoute activity;
    
    LayoutWidthListener(ActivityChooseMyRoute activity) {
        this.activity = activity;
    }
    @Override
    public boolean onPreDraw() {
        // The dirty flag marks the measurement as done; without it the layout params would be
        // reset before every frame.
        if (!activity.dirty) {
            activity.slideWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
            RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) activity.slideLayout
                    .getLayoutParams();
            parms.width = activity.slideWidth;
            activity.slideLayout.setLayoutParams(parms);
            activity.maxScroll = activity.drawerLayout.getWidth();
            Log.v(activity.logTag, "MAX_WIDTH=" + activity.maxScroll + "width=" + activity.slideWidth);
            activity.dirty = true;
        }
        // Returning true lets the frame go on to draw.
        return true;
    }

}
