/*
 * Opens the bind-vehicle screen from a popup button, passing the account read from UserInfoStore,
 * and waits for a result under request code 7.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.activity.homepage.ActivityRealLoginBindMotorVehicle;
import com.talvirio.trafficpolice.session.UserInfoStore;

class BindMotorVehicleClickListener implements View.OnClickListener {
    final TrafficBusinessTransact activity;

    BindMotorVehicleClickListener(TrafficBusinessTransact trafficBusinessTransact) {
        activity = trafficBusinessTransact;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
        // Clearing the reference after dismissing drops the closed popup; the listeners that only
        // dismiss leave the reference in place.
        activity.popupWindow = null;
        Intent intent = new Intent(activity.context, ActivityRealLoginBindMotorVehicle.class);
        intent.putExtra("source", "CarManageServerMainActivity2");
        intent.putExtra("account", UserInfoStore.loadUserInfo(activity.context).getAccount());
        activity.startActivityForResult(intent, 7);
    }
}
