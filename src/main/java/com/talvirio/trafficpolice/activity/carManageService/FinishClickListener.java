/*
 * On tap, calls finish on the given ApplyProgressInfo, ending that screen with no further work.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final ApplyProgressInfo activity;

    FinishClickListener(ApplyProgressInfo applyProgressInfo) {
        activity = applyProgressInfo;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
