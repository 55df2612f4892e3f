/*
 * Service-panel entry for plate reissue. It closes the popup, logs its user action, and sets a
 * title, a type and biztype "0101" on the shared intent.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

import com.talvirio.trafficpolice.model.emodle.EUserAction;

class ReissuePlateClickListener implements View.OnClickListener {
    final ServiceMenuClickListener parent;

    ReissuePlateClickListener(ServiceMenuClickListener serviceMenuClickListener) {
        parent = serviceMenuClickListener;
    }

    @Override
    public void onClick(View view) {
        parent.activity.popupWindow.dismiss();
        parent.activity.helpButton.setVisibility(View.VISIBLE);
        parent.activity.userActionLogger.postUserAction(EUserAction._98116015.getNumber());
        parent.activity.intent.putExtra("tv_title", "补领机动车号牌");
        parent.activity.intent.putExtra("motorVehicleNetDoType", "bulinghp");
        parent.activity.intent.putExtra("biztype", "0101");
        // The car_count extra chooses the route: -1, the default when absent, queries the vehicle
        // list, 0 shows the bind popup, and anything above 0 launches directly.
        if (parent.activity.getIntent().getIntExtra("car_count", -1) == -1) {
            parent.activity.queryMotorVehicleList();
        } else if (parent.activity.getIntent().getIntExtra("car_count", -1) == 0) {
            parent.activity.showBindPopup(view);
        } else if (parent.activity.getIntent().getIntExtra("car_count", -1) > 0) {
            parent.activity.startActivity(parent.activity.intent);
        }
    }
}
