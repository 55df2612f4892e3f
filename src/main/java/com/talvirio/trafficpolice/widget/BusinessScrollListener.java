/*
 * Touch listener for a ScrollView that enables BusinessMustKnowView's action button once the user
 * has dragged the content to its bottom.
 */
package com.talvirio.trafficpolice.widget;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

class BusinessScrollListener implements View.OnTouchListener {
    final BusinessMustKnowView view;
    
    BusinessScrollListener(BusinessMustKnowView view) {
        this.view = view;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Log.i("", "===========加载数据代码");
        
        switch (event.getAction()) {
        case MotionEvent.ACTION_MOVE:
            // Counts move events so that a tap with no drag is not treated as a scroll.
            view.index += 1;
            break;
        }
        
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (view.index > 0) {
                view.index = 0;
                
                // Bottom test: child height 2000, view height 800 and scrollY 1200 give 2000 <=
                // 2000, so the button is enabled.
                if (((ScrollView) v).getChildAt(0).getMeasuredHeight() <= v.getScrollY()
                        + v.getHeight()) {
                    Log.i("", "// 加载数据代码");
                    view.actionButton.setEnabled(true);
                    view.actionButton.setPadding(30, 3, 30, 3);
                }
            }
        }
        
        // Returning false leaves the ScrollView free to scroll.
        return false;
    }
}
