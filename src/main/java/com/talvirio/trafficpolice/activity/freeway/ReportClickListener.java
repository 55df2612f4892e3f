/*
 * On click, posts a user-action record, sets shareMode to 9 and opens the activity's share menu at
 * the share_menu_anchor view, passing -1.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.view.View;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EUserAction;

class ReportClickListener implements View.OnClickListener {
    final ShowRoadInfoPicActivity activity;

    ReportClickListener(ShowRoadInfoPicActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.actionLogger.postUserAction(EUserAction._98112027.getNumber());
        this.activity.shareMode = 9;
        this.activity.showShareMenu(this.activity.findViewById(R.id.share_menu_anchor), -1);
    }
}
