/*
 * Click listener for items that cannot be booked. Each tap shows a long toast with the
 * not-bookable text and does nothing else.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.view.View;
import android.widget.Toast;

class UnavailableClickListener implements View.OnClickListener {
	final InspectionstationActivity activity;

	UnavailableClickListener(InspectionstationActivity activity) {
    	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, "不可预约",
                Toast.LENGTH_LONG).show();
    }
}
