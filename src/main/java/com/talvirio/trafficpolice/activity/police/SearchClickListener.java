/*
 * Runs the office search in PoliceOfficeListActivity when its view is clicked.
 */
package com.talvirio.trafficpolice.activity.police;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final PoliceOfficeListActivity activity;

    SearchClickListener(PoliceOfficeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.search();
    }
}
