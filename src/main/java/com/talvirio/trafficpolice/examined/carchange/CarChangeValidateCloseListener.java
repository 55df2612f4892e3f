/*
 * Click handler that finishes CarChangeMessageValidateActivity, ignoring which view fired the
 * click.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.view.View;

class CarChangeValidateCloseListener implements View.OnClickListener {
    final CarChangeMessageValidateActivity activity;

    CarChangeValidateCloseListener(CarChangeMessageValidateActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
