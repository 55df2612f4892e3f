/*
 * Handles a submenu tap. It closes the shared popup, logs a user action, and launches the
 * activity's shared intent with this entry's type and title extras. Unlike the entries that set a
 * biztype, it does not check car_count, so the intent always starts at once.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

import com.talvirio.trafficpolice.model.emodle.EUserAction;

class AgeRenewalClickListener implements View.OnClickListener {
    final TrafficBusinessClickListener parent;

    AgeRenewalClickListener(TrafficBusinessClickListener trafficBusinessClickListener) {
        parent = trafficBusinessClickListener;
    }

    @Override
    public void onClick(View view) {
        parent.activity.popupWindow.dismiss();
        // The help button comes back whenever the popup closes.
        parent.activity.helpButton.setVisibility(View.VISIBLE);
        parent.activity.userActionLogger.postUserAction(EUserAction._98116030.getNumber());
        parent.activity.intent.putExtra("motorVehicleNetDoType", "GDNLJSZActivity");
        parent.activity.intent.putExtra("tv_title", "达到规定年龄换证");
        parent.activity.startActivity(parent.activity.intent);
    }
}
