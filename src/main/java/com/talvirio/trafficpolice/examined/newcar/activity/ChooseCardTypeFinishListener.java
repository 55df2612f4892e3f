/*
 * Closes the card-type chooser by finishing its activity on click; unlike an item tap, this
 * listener sets no result.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

class ChooseCardTypeFinishListener implements View.OnClickListener {
    final ChooseCardTypeActivity activity;

    ChooseCardTypeFinishListener(ChooseCardTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
