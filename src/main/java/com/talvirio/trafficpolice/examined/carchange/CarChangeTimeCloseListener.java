/*
 * Click handler that closes CarChangeChooseApplyTimeActivity by calling finish, whatever view was
 * clicked.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.view.View;

class CarChangeTimeCloseListener implements View.OnClickListener {
    final CarChangeChooseApplyTimeActivity activity;

    CarChangeTimeCloseListener(CarChangeChooseApplyTimeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
