/*
 * Applies a business-type choice to RetrievePasswordActivity. It shows the name, stores the code
 * in businessCode, and then lets the code decide which inputs apply. "0153" and "0155" hide
 * codeNoLayout, and "0151", "0153" and "0155" fix the plate area to "粤" and make it unclickable.
 * plateTypeDialog is closed last.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.graphics.Color;
import android.view.View;

import com.talvirio.trafficpolice.examined.dialog.CarSelectListener;
import com.talvirio.trafficpolice.examined.entity.CarInfo;

/**
 * 找回密码界面业务类型选择监听
 */
class RetrievePasswordCarSelectListener implements CarSelectListener {
    final RetrievePasswordActivity activity;

    RetrievePasswordCarSelectListener(RetrievePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCarSelected(View view, CarInfo car) {
        activity.businessTypeView.setText(car.getName());
        activity.businessTypeView.setTextColor(Color.parseColor("#2a9cdd"));
        activity.businessCode = car.getCode();

        if (activity.businessCode.equals("0153")
                || activity.businessCode.equals("0155")) {
            activity.codeNoLayout.setVisibility(View.GONE);
        } else {
            activity.codeNoLayout.setVisibility(View.VISIBLE);
        }
        if (activity.businessCode.equals("0151") || activity.businessCode.equals("0153")
                || activity.businessCode.equals("0155")) {
            activity.plateAreaEdit.setText("粤");
            activity.plateAreaEdit.setOnClickListener(null);
        } else {
            // The area text is left untouched, so a "粤" set by an earlier choice stays until the
            // user picks again.
            activity.plateAreaEdit.setOnClickListener(activity.clickListener);
        }
        activity.plateTypeDialog.dismiss();
    }

    @Override
    public void onCityPicked(String cityCode) {
    }
}
