/*
 * Returns the screen to the driver-service panel. It hides the vehicle, violation and payment
 * panels, shows driverServiceView and hides closeMustKnowButton, reversing what
 * BusinessMenuClickListener and ChangeInfoClickListener show.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;
import android.widget.RelativeLayout;

class ResetViewsClickListener
    implements android.view.View.OnClickListener
{
    final com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2 activity;

    ResetViewsClickListener(com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // The margins are read only for the console print; the cast needs guideLayout to be laid
        // out in a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)activity.guideLayout.getLayoutParams();
        System.out.println((new StringBuilder("\u4E0A\u8FB9\u7F18\uFF1A")).append(params.topMargin).append(" \u5E95\u8FB9\u7F18\uFF1A").append(params.bottomMargin).toString());
        activity.vehicleServiceView.setVisibility(View.GONE);
        activity.violationServiceView.setVisibility(View.GONE);
        activity.paymentServiceView.setVisibility(View.GONE);
        activity.driverServiceView.setVisibility(View.VISIBLE);
        activity.closeMustKnowButton.setVisibility(View.GONE);
    }
}
