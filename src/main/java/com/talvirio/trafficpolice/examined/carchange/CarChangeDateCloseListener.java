/*
 * Finishes the date-selection activity on any click; unlike the item listener, it sets no result
 * before closing.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.view.View;

/**
 * 选择预约日期界面关闭点击事件
 */
class CarChangeDateCloseListener implements View.OnClickListener {
    final CarChangeChooseApplyDateActivity activity;

    CarChangeDateCloseListener(CarChangeChooseApplyDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
