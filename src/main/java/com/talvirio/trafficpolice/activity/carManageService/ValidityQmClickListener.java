/*
 * Handles the 0x7f0a0836 button of the vehicle panel wired by BusinessMenuClickListener. A click
 * starts a MarginScrollTask with 30, posts user action EUserAction._98116029, and calls
 * checkWebBusiness with 9 and the EJSZBussiness._YXQM code.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

import com.talvirio.trafficpolice.model.emodle.EJSZBussiness;
import com.talvirio.trafficpolice.model.emodle.EUserAction;

class ValidityQmClickListener
    implements android.view.View.OnClickListener
{
    /**
     * Used only to reach the activity as parent.activity.
     */
    final com.talvirio.trafficpolice.activity.carManageService.BusinessMenuClickListener parent;
    private final com.talvirio.trafficpolice.activity.carManageService.TrafficBusinessTransact transact;

    ValidityQmClickListener(com.talvirio.trafficpolice.activity.carManageService.BusinessMenuClickListener parent, com.talvirio.trafficpolice.activity.carManageService.TrafficBusinessTransact transact)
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
        parent.activity.dataManager.postUserAction(EUserAction._98116029.getNumber());
        // No vehicle count is checked before the business check, unlike
        // ContactChangeClickListener.
        transact.checkWebBusiness(9, EJSZBussiness._YXQM.getCode());
    }
}
