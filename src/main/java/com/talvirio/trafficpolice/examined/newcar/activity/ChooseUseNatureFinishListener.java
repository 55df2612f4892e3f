/*
 * Closes the use-nature chooser by finishing its activity when the bound view is clicked.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

class ChooseUseNatureFinishListener implements View.OnClickListener {
    final ChooseUseNatureActivity activity;

    ChooseUseNatureFinishListener(ChooseUseNatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
