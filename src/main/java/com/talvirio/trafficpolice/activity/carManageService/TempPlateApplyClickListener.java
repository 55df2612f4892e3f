/*
 * Service-panel entry that closes the popup, logs its action, sets a title, a type and biztype
 * "0103" on the shared intent, and starts it at once. Unlike the other biztype entries, it never
 * checks car_count first.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

import com.talvirio.trafficpolice.model.emodle.EUserAction;

class TempPlateApplyClickListener implements View.OnClickListener {
    final ServiceMenuClickListener parent;

    TempPlateApplyClickListener(ServiceMenuClickListener serviceMenuClickListener) {
        parent = serviceMenuClickListener;
    }

    @Override
    public void onClick(View view) {
        parent.activity.popupWindow.dismiss();
        parent.activity.helpButton.setVisibility(View.VISIBLE);
        parent.activity.userActionLogger.postUserAction(EUserAction._98116011.getNumber());
        parent.activity.intent.putExtra("tv_title", "申请临时行驶车号牌");
        parent.activity.intent.putExtra("motorVehicleNetDoType", "spLinShiHP");
        parent.activity.intent.putExtra("biztype", "0103");
        parent.activity.startActivity(parent.activity.intent);
    }
}
