/*
 * Click listener that closes the given activity by calling finish() on it.
 */
package com.talvirio.trafficpolice.widget;

import android.app.Activity;
import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final BusinessMustKnowView view;
    private final Activity activity;
    
    FinishOnClickListener(BusinessMustKnowView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
