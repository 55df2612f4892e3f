/*
 * Click handler that flips the given layout between GONE and VISIBLE each time the view is tapped.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.view.View;
import android.widget.LinearLayout;

/**
 * <p>单击事件，展开或者隐藏.</p>
 * 
 *
 */
class ToggleVisibilityClick implements View.OnClickListener {
    final ActivityChooseMyRoute activity;
    private final LinearLayout layout;
    
    ToggleVisibilityClick(ActivityChooseMyRoute activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }
    @Override
    public void onClick(View view) {
        // Only GONE counts as hidden, so an INVISIBLE layout becomes GONE on the first tap.
        if(layout.getVisibility() == View.GONE) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

}
