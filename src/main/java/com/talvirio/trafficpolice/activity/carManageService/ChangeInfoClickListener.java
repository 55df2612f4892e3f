/*
 * Opens the violation-service panel and wires its two buttons, as BusinessMenuClickListener does
 * for the vehicle panel. A click hides driverServiceView and shows violationServiceView and
 * closeMustKnowButton. It then gives views 0x7f0a083c and 0x7f0a083d new
 * ContactChangeClickListener and ContactBusinessClickListener instances, which reach the activity
 * through this object.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;
import android.widget.RelativeLayout;

class ChangeInfoClickListener
    implements android.view.View.OnClickListener
{
    final com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2 activity;
    private final com.talvirio.trafficpolice.activity.carManageService.TrafficBusinessTransact transact;

    ChangeInfoClickListener(com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2 activity, com.talvirio.trafficpolice.activity.carManageService.TrafficBusinessTransact transact)
    {
        this.activity = activity;
        this.transact = transact;
    }

    @Override
    public void onClick(View view)
    {
        // The margins are read only for the console print. The cast needs guideLayout to sit in a
        // RelativeLayout, or it throws ClassCastException before the panel switch.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)activity.guideLayout.getLayoutParams();
        System.out.println((new StringBuilder("\u4FE1\u606F\u53D8\u66F4----\u4E0A\u8FB9\u7F18\uFF1A")).append(params.topMargin).append(" \u5E95\u8FB9\u7F18\uFF1A").append(params.bottomMargin).toString());
        activity.driverServiceView.setVisibility(View.GONE);
        activity.violationServiceView.setVisibility(View.VISIBLE);
        activity.closeMustKnowButton.setVisibility(View.VISIBLE);
        activity.mainPanel.findViewById(0x7f0a083c).setOnClickListener(new com.talvirio.trafficpolice.activity.carManageService.ContactChangeClickListener(this, transact));
        activity.mainPanel.findViewById(0x7f0a083d).setOnClickListener(new com.talvirio.trafficpolice.activity.carManageService.ContactBusinessClickListener(this, transact));
    }
}
