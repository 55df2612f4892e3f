/*
 * View click handler that closes the HDActivity it was built with by calling finish.
 */
package com.talvirio.trafficpolice;

import android.view.View;

class HdCloseClickListener implements View.OnClickListener {
    final HDActivity activity;

    HdCloseClickListener(HDActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
