/*
 * Finishes the time selection activity on any click. Unlike the item listener, it sets no result
 * itself.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.view.View;

class TimeActivityCloseListener implements View.OnClickListener {

    final TrafficViolationOrderTimeActivity timeActivity;

    TimeActivityCloseListener(TrafficViolationOrderTimeActivity timeActivity) {
        this.timeActivity = timeActivity;
    }

    @Override
    public void onClick(View v) {
        timeActivity.finish();
    }
}
