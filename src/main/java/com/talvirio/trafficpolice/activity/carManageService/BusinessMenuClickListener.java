/*
 * Opens the vehicle-service panel and wires its buttons. A click hides driverServiceView and shows
 * vehicleServiceView and closeMustKnowButton. It then gives five views inside mainPanel fresh
 * listeners that all share this instance and the same TrafficBusinessTransact.
 * ResetViewsClickListener later undoes the visibility changes.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

class BusinessMenuClickListener
    implements android.view.View.OnClickListener
{
    /**
     * Package-visible because the child listeners read it through parent.activity.
     */
    final com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2 activity;
    /**
     * Handed unchanged to each child, which calls checkWebBusiness on it.
     */
    private final com.talvirio.trafficpolice.activity.carManageService.TrafficBusinessTransact transact;

    BusinessMenuClickListener(com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2 activity, com.talvirio.trafficpolice.activity.carManageService.TrafficBusinessTransact transact)
    {
        this.activity = activity;
        this.transact = transact;
    }

    @Override
    public void onClick(View view)
    {
        // Visibility is switched before wiring, and the buttons are looked up in mainPanel on
        // every click. Each click builds new child listeners, which replace the previous ones
        // through setOnClickListener.
        activity.driverServiceView.setVisibility(View.GONE);
        activity.vehicleServiceView.setVisibility(View.VISIBLE);
        activity.closeMustKnowButton.setVisibility(View.VISIBLE);
        // Each child gets this instance as parent and reaches the activity as parent.activity.
        // 0x7f0a0838 and 0x7f0a083a use different classes, LicenseReplaceClickListener and
        // VehicleLicenseReplaceClickListener.
        activity.mainPanel.findViewById(0x7f0a0836).setOnClickListener(new com.talvirio.trafficpolice.activity.carManageService.ValidityQmClickListener(this, transact));
        activity.mainPanel.findViewById(0x7f0a0837).setOnClickListener(new com.talvirio.trafficpolice.activity.carManageService.TransferClickListener(this, transact));
        activity.mainPanel.findViewById(0x7f0a0838).setOnClickListener(new com.talvirio.trafficpolice.activity.carManageService.LicenseReplaceClickListener(this, transact));
        activity.mainPanel.findViewById(0x7f0a0839).setOnClickListener(new com.talvirio.trafficpolice.activity.carManageService.DrivingAbilityClickListener(this, transact));
        activity.mainPanel.findViewById(0x7f0a083a).setOnClickListener(new com.talvirio.trafficpolice.activity.carManageService.VehicleLicenseReplaceClickListener(this, transact));
    }
}
