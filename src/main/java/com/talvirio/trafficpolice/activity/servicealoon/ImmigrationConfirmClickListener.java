/*
 * Handles the confirm button of a two-button dialog: it closes the dialog, starts payment through
 * the activity, then posts a user-action code to ActionReporter.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.view.View;

import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.widget.TwoButtonDialog;

/**
 * 确认按钮点击：开始支付并上报用户行为*
 */
class ImmigrationConfirmClickListener implements View.OnClickListener {
    final ImmigrationApplyActivity activity;
    private final TwoButtonDialog dialog;

    ImmigrationConfirmClickListener(ImmigrationApplyActivity activity, TwoButtonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.startPay();
        // The report is sent only after startPay returns, so an exception there skips it.
        ActionReporter.getInstance(activity).postUserAction(EUserAction._98112052.getNumber());
    }
}
