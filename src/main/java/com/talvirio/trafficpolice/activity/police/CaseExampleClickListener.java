/*
 * Records a user-action event through ActionReporter, then opens PoliceExampleActivity from the
 * query-case screen.
 */
package com.talvirio.trafficpolice.activity.police;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.emodle.EUserAction;

class CaseExampleClickListener implements View.OnClickListener {
    final QueryCaseActivity activity;

    CaseExampleClickListener(QueryCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActionReporter.getInstance(activity).postUserAction(EUserAction._98241001.getNumber());
        Intent i = new Intent(activity, PoliceExampleActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing PoliceExampleActivity in the task to the top
        // and closes the activities above it, instead of stacking a second copy.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
    }
}
