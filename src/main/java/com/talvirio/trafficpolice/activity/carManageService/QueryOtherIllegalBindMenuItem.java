/*
 * Menu item that opens the bind-vehicle screen with source "query_other_illegal" and the stored
 * account, expecting a result under request code 7. The popup bind button uses the same code, so
 * the source extra is the only difference between the two launches.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.content.Intent;

import com.talvirio.trafficpolice.activity.homepage.ActivityRealLoginBindMotorVehicle;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.widget.ValueItem;

class QueryOtherIllegalBindMenuItem extends ValueItem {
    final TrafficBusinessTransact activity;

    QueryOtherIllegalBindMenuItem(TrafficBusinessTransact trafficBusinessTransact, String name, int layoutId) {
        super(name, layoutId);
        activity = trafficBusinessTransact;
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(activity.context, ActivityRealLoginBindMotorVehicle.class);
        intent.putExtra("source", "query_other_illegal");
        intent.putExtra("account", UserInfoStore.loadUserInfo(activity.context).getAccount());
        activity.startActivityForResult(intent, 7);
    }
}
