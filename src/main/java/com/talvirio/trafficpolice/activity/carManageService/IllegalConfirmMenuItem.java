/*
 * Menu item whose onClick reuses the activity's launch intent, points it at
 * ActivityMotorVehicleChoose and tags it for the illegal-confirm flow. It then branches on
 * car_count the same way the popup entries do.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.ActivityMotorVehicleChoose;
import com.talvirio.trafficpolice.widget.ValueItem;

class IllegalConfirmMenuItem extends ValueItem {
    final TrafficBusinessTransact activity;

    IllegalConfirmMenuItem(TrafficBusinessTransact trafficBusinessTransact, String name, int layoutId) {
        super(name, layoutId);
        activity = trafficBusinessTransact;
    }

    @Override
    public void onClick() {
        // The launch intent object itself is reused, so the extras put here remain on it for later
        // getIntent reads.
        activity.intent = activity.getIntent();
        activity.intent.setClass(activity.getApplicationContext(), ActivityMotorVehicleChoose.class);
        activity.intent.putExtra("tv_title", "违法确认");
        activity.intent.putExtra("motorVehicleNetDoType", "weifaqueren");
        if (activity.getIntent().getIntExtra("car_count", -1) == -1) {
            activity.queryMotorVehicleList();
        } else if (activity.getIntent().getIntExtra("car_count", -1) == 0) {
            // ValueItem.onClick takes no view, so the activity's stored clickedView is what goes
            // to showBindPopup.
            activity.showBindPopup(activity.clickedView);
        } else if (activity.getIntent().getIntExtra("car_count", -1) > 0) {
            activity.startActivity(activity.intent);
        }
    }
}
