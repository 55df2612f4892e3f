/*
 * Opens PoliceOfficeListActivity from the query-case screen so the user can pick an office,
 * expecting a result back.
 */
package com.talvirio.trafficpolice.activity.police;

import android.content.Intent;
import android.view.View;

class OfficeListOpenListener implements View.OnClickListener {
    final QueryCaseActivity activity;

    OfficeListOpenListener(QueryCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, PoliceOfficeListActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 11 is returned with the picked office to QueryCaseActivity's
        // onActivityResult.
        activity.startActivityForResult(i, 11);
    }
}
