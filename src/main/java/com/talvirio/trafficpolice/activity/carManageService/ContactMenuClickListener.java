/*
 * Switches the popup from its first panel to the contact panel and shows the close button. It then
 * wires the two contact entries to new listeners, which reach the activity through this object.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

import com.talvirio.trafficpolice.R;

class ContactMenuClickListener implements View.OnClickListener {
    final TrafficBusinessTransact activity;

    ContactMenuClickListener(TrafficBusinessTransact trafficBusinessTransact) {
        activity = trafficBusinessTransact;
    }

    @Override
    public void onClick(View view) {
        activity.popupItem1.setVisibility(View.GONE);
        activity.popupItem3.setVisibility(View.VISIBLE);
        activity.popupCloseButton.setVisibility(View.VISIBLE);
        // Each tap attaches fresh listeners, replacing the ones set on these views before.
        activity.popupView.findViewById(R.id.contact_item1).setOnClickListener(new ChangeOwnerContactClickListener(this));
        activity.popupView.findViewById(R.id.contact_item2).setOnClickListener(new ChangeDriverContactClickListener(this));
    }
}
