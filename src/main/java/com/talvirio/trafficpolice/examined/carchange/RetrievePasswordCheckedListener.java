package com.talvirio.trafficpolice.examined.carchange;

import android.view.View;
import android.widget.RadioGroup;

/**
 * 找回密码界面查询方式切换监听
 */
class RetrievePasswordCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final RetrievePasswordActivity activity;

    RetrievePasswordCheckedListener(RetrievePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each pass applies the same settings for checkedId; with no children nothing changes.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (checkedId == activity.radioButtonFirst.getId()) {
                activity.phoneLayout.setVisibility(View.VISIBLE);
                activity.idLayout.setVisibility(View.GONE);
                activity.extraLayout.setVisibility(View.GONE);
                activity.engineLayout.setVisibility(View.GONE);
                activity.frameLayout.setVisibility(View.GONE);
                activity.reservedPhoneLayout.setVisibility(View.GONE);
                activity.queryMode = 0;
            } else if (checkedId == activity.radioButtonSecond.getId()) {
                activity.phoneLayout.setVisibility(View.GONE);
                activity.idLayout.setVisibility(View.VISIBLE);
                activity.extraLayout.setVisibility(View.VISIBLE);
                activity.engineLayout.setVisibility(View.VISIBLE);
                activity.frameLayout.setVisibility(View.VISIBLE);
                activity.reservedPhoneLayout.setVisibility(View.VISIBLE);
                activity.queryMode = 1;
            }
        }
    }
}
