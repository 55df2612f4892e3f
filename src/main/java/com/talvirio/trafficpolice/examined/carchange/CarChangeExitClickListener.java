/*
 * On click, dismisses the given dialog first and then finishes RetrievePasswordActivity, so the
 * dialog is closed before the activity that hosts it goes away.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.app.AlertDialog;
import android.view.View;

/**
 * 关闭对话框并结束找回密码界面
 */
class CarChangeExitClickListener implements View.OnClickListener {
    final RetrievePasswordActivity activity;
    private final AlertDialog dialog;

    CarChangeExitClickListener(RetrievePasswordActivity activity,
                                      AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
