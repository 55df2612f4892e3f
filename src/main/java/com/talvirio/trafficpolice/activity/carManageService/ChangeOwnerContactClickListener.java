/*
 * Contact-panel entry that tags the shared intent with its title, its type and biztype "0301",
 * then routes by the car_count extra of the activity's launch intent.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

import com.talvirio.trafficpolice.model.emodle.EUserAction;

class ChangeOwnerContactClickListener implements View.OnClickListener {
    final ContactMenuClickListener parent;

    ChangeOwnerContactClickListener(ContactMenuClickListener contactMenuClickListener) {
        parent = contactMenuClickListener;
    }

    @Override
    public void onClick(View view) {
        parent.activity.popupWindow.dismiss();
        parent.activity.helpButton.setVisibility(View.VISIBLE);
        parent.activity.userActionLogger.postUserAction(EUserAction._98116010.getNumber());
        parent.activity.intent.putExtra("tv_title", "变更机动车所有人联系方式");
        parent.activity.intent.putExtra("motorVehicleNetDoType", "bgsyrLianXifs");
        parent.activity.intent.putExtra("biztype", "0301");
        // getIntExtra returns the -1 default when car_count was never put, which leads to a
        // vehicle-list query. A count of 0 shows the bind popup for the tapped view, and a
        // positive count starts the intent directly. A value below -1 matches no branch, so
        // nothing more happens.
        if (parent.activity.getIntent().getIntExtra("car_count", -1) == -1) {
            parent.activity.queryMotorVehicleList();
        } else if (parent.activity.getIntent().getIntExtra("car_count", -1) == 0) {
            parent.activity.showBindPopup(view);
        } else if (parent.activity.getIntent().getIntExtra("car_count", -1) > 0) {
            parent.activity.startActivity(parent.activity.intent);
        }
    }
}
