/*
 * Closes the query-case screen by finishing the QueryCaseActivity it was given when its view is
 * clicked.
 */
package com.talvirio.trafficpolice.activity.police;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final QueryCaseActivity activity;

    BackClickListener(QueryCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
