/*
 * Finishes the date selection activity on any click. Unlike the item listener, it sets no result
 * itself.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.view.View;

class DateActivityCloseListener implements View.OnClickListener {
    final TrafficViolationOrderDateActivity dateActivity;

    DateActivityCloseListener(TrafficViolationOrderDateActivity dateActivity) {
        this.dateActivity = dateActivity;
    }

    @Override
    public void onClick(View v) {
        dateActivity.finish();
    }
}
