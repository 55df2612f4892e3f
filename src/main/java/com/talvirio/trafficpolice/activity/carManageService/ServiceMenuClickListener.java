/*
 * Swaps the popup's first panel for the service panel, shows the close button, and binds its three
 * entries to the temporary-plate, entrusted-inspection and plate-reissue listeners. Each of those
 * listeners reaches the activity through this object's activity field.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

import com.talvirio.trafficpolice.R;

class ServiceMenuClickListener implements View.OnClickListener {
    final TrafficBusinessTransact activity;

    ServiceMenuClickListener(TrafficBusinessTransact trafficBusinessTransact) {
        activity = trafficBusinessTransact;
    }

    @Override
    public void onClick(View view) {
        activity.popupItem1.setVisibility(View.GONE);
        activity.popupItem4.setVisibility(View.VISIBLE);
        activity.popupCloseButton.setVisibility(View.VISIBLE);
        activity.popupView.findViewById(R.id.service_item1).setOnClickListener(new TempPlateApplyClickListener(this));
        activity.popupView.findViewById(R.id.service_item2).setOnClickListener(new EntrustedInspectionClickListener(this));
        activity.popupView.findViewById(R.id.service_item3).setOnClickListener(new ReissuePlateClickListener(this));
    }
}
