/*
 * Runs the office search in PoliceOfficeListActivity when Enter is pressed in the view it is
 * attached to.
 */
package com.talvirio.trafficpolice.activity.police;

import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener implements View.OnKeyListener {
    final PoliceOfficeListActivity activity;

    EnterKeyListener(PoliceOfficeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        // Only Enter's key-down triggers, so one press searches once and not again on key-up.
        // Returning true consumes it.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Perform action on key press
            activity.search();
            handled = true;
        }
        return handled;
    }
}
