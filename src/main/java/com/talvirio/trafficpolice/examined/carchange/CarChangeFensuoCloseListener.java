/*
 * Finishes CarChangeChooseApplyFensuoActivity on any click; no result is set here, unlike the
 * child-click path.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.view.View;

/**
 * 选择分所界面关闭点击事件
 */
class CarChangeFensuoCloseListener implements View.OnClickListener {
    final CarChangeChooseApplyFensuoActivity activity;

    CarChangeFensuoCloseListener(CarChangeChooseApplyFensuoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
