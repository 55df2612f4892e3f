/*
 * Business-panel entry that logs its action and tags the shared intent with a title, a type and
 * biztype "0111" before routing by car_count.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

import com.talvirio.trafficpolice.model.emodle.EUserAction;

class ReissueDrivingLicenseClickListener implements View.OnClickListener {
    final TrafficBusinessClickListener parent;

    ReissueDrivingLicenseClickListener(TrafficBusinessClickListener trafficBusinessClickListener) {
        parent = trafficBusinessClickListener;
    }

    @Override
    public void onClick(View view) {
        parent.activity.popupWindow.dismiss();
        parent.activity.helpButton.setVisibility(View.VISIBLE);
        parent.activity.userActionLogger.postUserAction(EUserAction._98116013.getNumber());
        parent.activity.intent.putExtra("tv_title", "补领机动车行驶证");
        parent.activity.intent.putExtra("motorVehicleNetDoType", "bulingxsz");
        parent.activity.intent.putExtra("biztype", "0111");
        // With car_count absent, the -1 default sends the flow to queryMotorVehicleList. A count
        // of 0 opens the bind popup for the tapped view, and any positive count starts the intent.
        // No branch matches values below -1.
        if (parent.activity.getIntent().getIntExtra("car_count", -1) == -1) {
            parent.activity.queryMotorVehicleList();
        } else if (parent.activity.getIntent().getIntExtra("car_count", -1) == 0) {
            parent.activity.showBindPopup(view);
        } else if (parent.activity.getIntent().getIntExtra("car_count", -1) > 0) {
            parent.activity.startActivity(parent.activity.intent);
        }
    }
}
