/*
 * Click listener that closes the invite screen, attached to the btn_left view in initViews.
 */
package com.talvirio.trafficpolice.activity.invite;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final ActivityInviteFriend activity;

    FinishClickListener(ActivityInviteFriend activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
