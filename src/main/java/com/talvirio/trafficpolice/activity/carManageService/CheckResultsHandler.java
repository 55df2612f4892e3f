/*
 * Dispatches messages to the check-results activity. Code 1 calls showResult, and any other code
 * falls through the switch and does nothing.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Handler;
import android.os.Message;

/**
 * Handler for Check Results
 */

class CheckResultsHandler extends Handler {

    final DriverTicenseTestCheckResultsActivity activity;

    CheckResultsHandler(DriverTicenseTestCheckResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.showResult();
                break;
        }
    }
}
