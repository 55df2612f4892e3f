/*
 * Applies a plate-type choice to RetrievePasswordActivity. It shows the name in plateTypeEdit in a
 * fixed color, stores the code in plateTypeCode, then closes plateTypeDialog; onCityPicked does
 * nothing.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.graphics.Color;
import android.view.View;

import com.talvirio.trafficpolice.examined.dialog.CarSelectListener;
import com.talvirio.trafficpolice.examined.entity.CarInfo;

/**
 * 找回密码界面号牌类型选择监听
 */
class RetrievePasswordSecondCarSelectListener implements CarSelectListener {
    final RetrievePasswordActivity activity;

    RetrievePasswordSecondCarSelectListener(RetrievePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCarSelected(View view, CarInfo car) {
        activity.plateTypeEdit.setText(car.getName());
        activity.plateTypeEdit.setTextColor(Color.parseColor("#2a9cdd"));
        activity.plateTypeCode = car.getCode();
        // RetrievePasswordCarSelectListener closes this same plateTypeDialog field.
        activity.plateTypeDialog.dismiss();
    }

    @Override
    public void onCityPicked(String cityCode) {

    }
}
