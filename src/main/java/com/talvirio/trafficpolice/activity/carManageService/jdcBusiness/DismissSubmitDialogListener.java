/*
 * Dismisses ActivitySubmitInfo's reasonPopup on click; unlike DismissDialogClickListener, it
 * leaves the field's reference in place.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.view.View;

/**
 * 点击 取消 时，关闭弹出框
 *
 */
class DismissSubmitDialogListener implements View.OnClickListener {
    final ActivitySubmitInfo activity;
    
    DismissSubmitDialogListener(ActivitySubmitInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reasonPopup.dismiss();
    }
}
