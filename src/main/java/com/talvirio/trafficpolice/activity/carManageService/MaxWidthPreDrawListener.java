/*
 * Sizes mainPanel once, on the first pre-draw pass, when prevButton has been measured. It stores
 * the display width in currentPage and computes maxLeftMargin. It then pushes the panel right so
 * that only prevButton's width plus its left margin stays visible. The activity's initialized flag
 * turns later passes into no-ops.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class MaxWidthPreDrawListener
    implements ViewTreeObserver.OnPreDrawListener
{
    final com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2 activity;

    MaxWidthPreDrawListener(com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2 activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw()
    {
        // onPreDraw runs before every frame, so without the flag the margins would be reset on
        // each draw.
        if(!activity.initialized)
        {
            // Width of the whole default display in pixels, not of the activity's root view.
            activity.currentPage = activity.getWindowManager().getDefaultDisplay().getWidth();
            RelativeLayout.LayoutParams panelParams = (RelativeLayout.LayoutParams)activity.mainPanel.getLayoutParams();
            RelativeLayout.LayoutParams prevButtonParams = (RelativeLayout.LayoutParams)activity.prevButton.getLayoutParams();
            int prevButtonWidth = activity.prevButton.getWidth();
            int visibleWidth = prevButtonWidth + prevButtonParams.leftMargin;
            // Example: display 1080, prevButton width 100, left margin 20. This gives visibleWidth
            // 120, maxLeftMargin 960, leftMargin 960, rightMargin 2040 and width 1080, so 120 px of
            // the panel stays on screen.
            activity.maxLeftMargin = activity.currentPage - visibleWidth;
            panelParams.leftMargin = activity.currentPage - visibleWidth;
            panelParams.rightMargin = activity.currentPage + activity.maxLeftMargin;
            panelParams.width = activity.currentPage;
            activity.mainPanel.setLayoutParams(panelParams);
            Log.v(activity.transactTag, (new StringBuilder("MAX_WIDTH=")).append(activity.maxLeftMargin).append("width=").append(activity.currentPage).toString());
            activity.initialized = true;
        }
        // Returning true lets the frame proceed; false would cancel this draw.
        return true;
    }
}
