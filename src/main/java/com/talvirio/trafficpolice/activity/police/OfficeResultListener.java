/*
 * Turns an office picked in the list into the screen's result. The office's police code and name
 * go into an intent under result_police_code and result_police_name. The intent is set with
 * RESULT_OK and the activity finishes, so the values reach whichever activity started
 * PoliceOfficeListActivity for a result.
 */
package com.talvirio.trafficpolice.activity.police;

import android.content.Intent;

import com.talvirio.trafficpolice.activity.police.office.OnOfficeSelectedListener;
import com.talvirio.trafficpolice.model.PoliceOffice;

class OfficeResultListener implements OnOfficeSelectedListener {
    final PoliceOfficeListActivity activity;

    OfficeResultListener(PoliceOfficeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOfficeSelected(PoliceOffice office) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("result_police_code", office.getPoliceCode());
        resultIntent.putExtra("result_police_name", office.getPoliceName());
        activity.setResult(android.app.Activity.RESULT_OK, resultIntent);
        activity.finish();
    }
}
