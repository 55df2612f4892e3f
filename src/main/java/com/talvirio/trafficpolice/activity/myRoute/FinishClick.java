/*
 * Menu item whose click closes ActivityChooseMyRoute by calling finish on it.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import com.talvirio.trafficpolice.widget.ValueItem;

/**
 * <p>关闭当前窗口.</p>
 * 
 *
 */
class FinishClick extends ValueItem {
    final ActivityChooseMyRoute activity;
    
    FinishClick(ActivityChooseMyRoute activity, String name, int drawableId) {
        super(name, drawableId);
        this.activity = activity;
    }
    
    @Override
    public void onClick() {
        activity.finish();
    }

}
