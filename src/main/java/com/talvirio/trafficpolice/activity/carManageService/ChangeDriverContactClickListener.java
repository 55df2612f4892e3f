/*
 * Contact-panel entry that closes the popup, restores the help button, logs its user action and
 * starts the shared intent with its own type and title. Like the age-renewal entry, it sets no
 * biztype and skips the car_count check.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

import com.talvirio.trafficpolice.model.emodle.EUserAction;

class ChangeDriverContactClickListener implements View.OnClickListener {
    final ContactMenuClickListener parent;

    ChangeDriverContactClickListener(ContactMenuClickListener contactMenuClickListener) {
        parent = contactMenuClickListener;
    }

    @Override
    public void onClick(View view) {
        parent.activity.popupWindow.dismiss();
        parent.activity.helpButton.setVisibility(View.VISIBLE);
        parent.activity.userActionLogger.postUserAction(EUserAction._98116036.getNumber());
        parent.activity.intent.putExtra("motorVehicleNetDoType", "ChangeLXJSZActivity");
        parent.activity.intent.putExtra("tv_title", "变更机动车驾驶人联系方式");
        parent.activity.startActivity(parent.activity.intent);
    }
}
