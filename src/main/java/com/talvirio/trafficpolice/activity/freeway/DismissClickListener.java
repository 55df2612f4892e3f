/*
 * Closes the activity's dialogPopup on click.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ShowRoadInfoPicActivity activity;

    DismissClickListener(ShowRoadInfoPicActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.dialogPopup.dismiss();
    }
}
