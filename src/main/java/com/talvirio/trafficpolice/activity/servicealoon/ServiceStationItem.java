/*
 * Service hall menu entry that records a user action when tapped and then opens AllServiceStation.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;

import com.talvirio.trafficpolice.claims.activity.AllServiceStation;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.widget.ValueItem;

class ServiceStationItem extends ValueItem {
    final ServiceSaloonActivity activity;

    ServiceStationItem(ServiceSaloonActivity activity, String name, int drawable) {
        super(name, drawable);
        this.activity = activity;
    }

    @Override
    public void onClick() {
        // The tracker call comes before startActivity, so the action is posted before navigation
        // begins.
        this.activity.userActionTracker.postUserAction(EUserAction._9822111.getNumber());
        this.activity.startActivity(new Intent(this.activity, AllServiceStation.class));
    }
}
