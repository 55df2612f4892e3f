/*
 * Switches RetrievePasswordActivity between two query forms when the radio selection changes. The
 * first button shows only phoneLayout and sets queryMode 0. The second hides phoneLayout, shows
 * the ID, area, car, frame and reserved-phone layouts, and sets queryMode 1. queryMode later picks
 * the submit method.
 */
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
        // The body never reads i, so each pass applies the same settings. An empty group leaves
        // everything unchanged, and a checkedId matching neither button changes nothing.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (checkedId == activity.radioButtonFirst.getId()) {
                activity.phoneLayout.setVisibility(View.VISIBLE);
                activity.idNoLayout.setVisibility(View.GONE);
                activity.areaLayout.setVisibility(View.GONE);
                activity.carIdLayout.setVisibility(View.GONE);
                activity.frameNoLayout.setVisibility(View.GONE);
                activity.reservedphoneLayout.setVisibility(View.GONE);
                activity.queryMode = 0;
            } else if (checkedId == activity.radioButtonSecond.getId()) {
                activity.phoneLayout.setVisibility(View.GONE);
                activity.idNoLayout.setVisibility(View.VISIBLE);
                activity.areaLayout.setVisibility(View.VISIBLE);
                activity.carIdLayout.setVisibility(View.VISIBLE);
                activity.frameNoLayout.setVisibility(View.VISIBLE);
                activity.reservedphoneLayout.setVisibility(View.VISIBLE);
                activity.queryMode = 1;
            }
        }
    }
}
