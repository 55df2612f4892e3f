/*
 * Click listener for the share button that asks the invite screen to open its grid of share
 * targets.
 */
package com.talvirio.trafficpolice.activity.invite;

import android.view.View;

class ShareMenuClickListener implements View.OnClickListener {
    final ActivityInviteFriend activity;

    ShareMenuClickListener(ActivityInviteFriend activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showShareMenu();
    }
}
