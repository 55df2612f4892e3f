/*
 * Handles the query-case submit button by recording a user action, saving the input and submitting
 * the query.
 */
package com.talvirio.trafficpolice.activity.police;

import android.view.View;

import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.emodle.EUserAction;

class SubmitClickListener implements View.OnClickListener {
    final QueryCaseActivity activity;

    SubmitClickListener(QueryCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All three steps run only when validateInput returns false; when it returns true, the
        // click does nothing.
        if (!activity.validateInput()) {
            ActionReporter.getInstance(activity).postUserAction(EUserAction._98241002.getNumber());
            activity.saveInput();
            activity.submitQuery();
        }
    }
}
