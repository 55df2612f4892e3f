package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

import com.talvirio.trafficpolice.model.emodle.EUserAction;

/**
 * Submenu item gated on the number of bound vehicles.
 */
class EntrustedInspectionClickListener implements View.OnClickListener {
    final ServiceMenuClickListener parent;

    EntrustedInspectionClickListener(ServiceMenuClickListener serviceMenuClickListener) {
        parent = serviceMenuClickListener;
    }

    @Override
    public void onClick(View view) {
        parent.activity.popupWindow.dismiss();
        parent.activity.helpButton.setVisibility(View.VISIBLE);
        parent.activity.userActionLogger.postUserAction(EUserAction._98116012.getNumber());
        parent.activity.intent.putExtra("tv_title", "委托核发机动车检验合格标志");
        parent.activity.intent.putExtra("motorVehicleNetDoType", "weiTuoHeFaJYHGBZ");
        parent.activity.intent.putExtra("biztype", "0123");
        // -1 is the getIntExtra default, so an absent count triggers a query rather than a
        // decision.
        if (parent.activity.getIntent().getIntExtra("car_count", -1) == -1) {
            parent.activity.queryMotorVehicleList();
        } else if (parent.activity.getIntent().getIntExtra("car_count", -1) == 0) {
            // A count of 0 shows the bind prompt anchored to the clicked view.
            parent.activity.showBindPopup(view);
        } else if (parent.activity.getIntent().getIntExtra("car_count", -1) > 0) {
            parent.activity.startActivity(parent.activity.intent);
        }
    }
}
