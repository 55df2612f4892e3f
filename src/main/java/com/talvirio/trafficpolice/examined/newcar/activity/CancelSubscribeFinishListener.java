/*
 * Closes the cancel-appointment screen by finishing its activity when the bound view is clicked.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

class CancelSubscribeFinishListener implements View.OnClickListener {
    final CancelSubscribeActivity activity;

    CancelSubscribeFinishListener(CancelSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
