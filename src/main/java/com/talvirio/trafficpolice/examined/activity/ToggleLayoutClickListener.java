/*
 * Click handler that hides or shows one layout and swaps its indicator image: R.drawable.up when
 * hidden, R.drawable.down when shown.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvirio.trafficpolice.R;

class ToggleLayoutClickListener implements View.OnClickListener {
    private final LinearLayout layout;
    private final ImageView imageView;
	final InspectionstationActivity activity;

	ToggleLayoutClickListener(InspectionstationActivity activity, LinearLayout layout,
            ImageView imageView) {
    	this.activity = activity;
    	this.layout = layout;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // isShown is true only when the layout and every ancestor are visible, so a layout inside
        // a hidden parent is set to VISIBLE on click.
        if (layout.isShown()) {
            layout.setVisibility(View.GONE);
            imageView.setBackgroundResource(R.drawable.up);
        } else {
            imageView.setBackgroundResource(R.drawable.down);
            layout.setVisibility(View.VISIBLE);
        }
    }
}
