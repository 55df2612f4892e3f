/*
 * Handles the cancel button on the appointment-cancel screen. It checks the activity's
 * isCancelable gate, builds the request JSON and starts the cancellation with a fresh retry
 * budget.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

class CancelSubscribeClickListener implements View.OnClickListener {
    final CancelSubscribeActivity activity;

    CancelSubscribeClickListener(CancelSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.isCancelable()){
            activity.showMessage("如需取消预约，请至少提前一天提出申请!");
            return;
        }

        JSONObject json = activity.buildCancelJson();
        if(json != null){
            // Three is the retry budget shared by every resent request; each failed request takes
            // one from this same counter object.
            activity.cancelSubscribe(json, new AtomicInteger(3));
        }
    }
}
