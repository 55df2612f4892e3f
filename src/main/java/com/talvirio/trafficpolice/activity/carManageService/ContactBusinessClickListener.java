/*
 * Handles the 0x7f0a083d button of the violation-service panel. A click starts a MarginScrollTask
 * with 30 on the activity and posts user action EUserAction._98116036 through dataManager. It then
 * asks TrafficBusinessTransact to check web business 19 with the EJSZBussiness._BGLXFS code.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

import com.talvirio.trafficpolice.model.emodle.EJSZBussiness;
import com.talvirio.trafficpolice.model.emodle.EUserAction;

class ContactBusinessClickListener
    implements android.view.View.OnClickListener
{
    /**
     * Used only to reach the activity as parent.activity.
     */
    final com.talvirio.trafficpolice.activity.carManageService.ChangeInfoClickListener parent;
    private final com.talvirio.trafficpolice.activity.carManageService.TrafficBusinessTransact transact;

    ContactBusinessClickListener(com.talvirio.trafficpolice.activity.carManageService.ChangeInfoClickListener parent, com.talvirio.trafficpolice.activity.carManageService.TrafficBusinessTransact transact)
    {
        this.parent = parent;
        this.transact = transact;
    }

    @Override
    public void onClick(View view)
    {
        (new com.talvirio.trafficpolice.activity.carManageService.MarginScrollTask(parent.activity)).execute(new Integer[] {
            Integer.valueOf(30)
        });
        parent.activity.dataManager.postUserAction(EUserAction._98116036.getNumber());
        // Unlike ContactChangeClickListener, this button does not consult "car_count".
        transact.checkWebBusiness(19, EJSZBussiness._BGLXFS.getCode());
    }
}
