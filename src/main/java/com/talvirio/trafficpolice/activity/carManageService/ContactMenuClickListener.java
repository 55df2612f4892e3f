package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

import com.talvirio.trafficpolice.R;

/**
 * Switches the popup from the main panel to the contact-change submenu.
 */
class ContactMenuClickListener implements View.OnClickListener {
    final TrafficBusinessTransact activity;

    ContactMenuClickListener(TrafficBusinessTransact trafficBusinessTransact) {
        activity = trafficBusinessTransact;
    }

    @Override
    public void onClick(View view) {
        activity.popupItem1.setVisibility(8);
        activity.popupItem3.setVisibility(0);
        activity.popupCloseButton.setVisibility(0);
        // Fresh listeners are bound on each click and replace the previous ones.
        activity.popupView.findViewById(R.id.contact_item1).setOnClickListener(new ChangeOwnerContactClickListener(this));
        activity.popupView.findViewById(R.id.contact_item2).setOnClickListener(new ChangeDriverContactClickListener(this));
    }
}
