/*
 * A click listener whose onClick does nothing, so a view it is attached to takes taps without any
 * action.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final PersonalMessagerActivity activity;

    EmptyClickListener(PersonalMessagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
