/*
 * Finishes CarChangeChooseApplyFensuoNewActivity on any click, unlike
 * CarChangeFensuoNewItemClickListener, which sets RESULT_OK first.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.view.View;

/**
 * 选择分所界面（新）关闭点击事件
 */
class CarChangeFensuoNewCloseListener implements View.OnClickListener {
    final CarChangeChooseApplyFensuoNewActivity activity;

    CarChangeFensuoNewCloseListener(CarChangeChooseApplyFensuoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
