/*
 * Shows one of two scroll pages according to the checked radio button. tab_button1 shows the first
 * page and transact_mode_jsz_radio the second, each hiding the other page.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;
import android.widget.RadioGroup;

import com.talvirio.trafficpolice.R;

class ToggleRadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final TrafficBusinessTransact activity;

    ToggleRadioCheckedListener(TrafficBusinessTransact trafficBusinessTransact) {
        activity = trafficBusinessTransact;
    }

    @Override
    public void onCheckedChanged(android.widget.RadioGroup radioGroup, int checkedId) {
        // Any other checked id, including the -1 a RadioGroup reports when cleared, matches no
        // case and leaves both pages as they are.
        switch (checkedId) {
            case R.id.tab_button1:
                activity.scrollPage1.setVisibility(View.VISIBLE);
                activity.scrollPage2.setVisibility(View.GONE);
                break;
            case R.id.transact_mode_jsz_radio:
                activity.scrollPage2.setVisibility(View.VISIBLE);
                activity.scrollPage1.setVisibility(View.GONE);
                break;
        }
    }
}
