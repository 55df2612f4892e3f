/*
 * When the popup window is dismissed, this sets the static contentLayout of
 * CarManageServerMainActivity2 to GONE, which removes it from the layout.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final HasLoginMotorVehicleInformationActivity activity;
    PopupDismissListener(HasLoginMotorVehicleInformationActivity activity){
        this.activity = activity;
    }
    @Override
    public void onDismiss() {
        // 恢复正常
        CarManageServerMainActivity2.contentLayout.setVisibility(View.GONE);
    }
}
