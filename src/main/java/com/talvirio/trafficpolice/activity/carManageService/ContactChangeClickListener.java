/*
 * Handles the contact-change button of the violation panel. After the scroll task and the
 * user-action post, it loads three extras onto the activity's shared mustKnowIntent. It then
 * branches on the "car_count" extra that MessageHandler writes on the activity's intent: -1 or
 * missing queries the vehicle list, 0 shows the bind popup, and a positive count starts
 * mustKnowIntent.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

import com.talvirio.trafficpolice.model.emodle.EUserAction;

class ContactChangeClickListener
    implements android.view.View.OnClickListener
{
    final com.talvirio.trafficpolice.activity.carManageService.ChangeInfoClickListener parent;
    private final com.talvirio.trafficpolice.activity.carManageService.TrafficBusinessTransact transact;

    ContactChangeClickListener(com.talvirio.trafficpolice.activity.carManageService.ChangeInfoClickListener parent, com.talvirio.trafficpolice.activity.carManageService.TrafficBusinessTransact transact)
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
        parent.activity.dataManager.postUserAction(EUserAction._98116010.getNumber());
        // The extras are set before the branch, so mustKnowIntent carries them on every path,
        // including the two that do not start it.
        parent.activity.mustKnowIntent.putExtra("tv_title", "\u53D8\u66F4\u673A\u52A8\u8F66\u6240\u6709\u4EBA\u8054\u7CFB\u65B9\u5F0F");
        parent.activity.mustKnowIntent.putExtra("motorVehicleNetDoType", "bgsyrLianXifs");
        parent.activity.mustKnowIntent.putExtra("biztype", "0301");
        // -1: vehicle count not loaded yet, 0: no vehicle bound
        if(parent.activity.getIntent().getIntExtra("car_count", -1) == -1)
        {
            transact.queryMotorVehicleList();
            return;
        }
        if(parent.activity.getIntent().getIntExtra("car_count", -1) == 0)
        {
            transact.showBindPopup(view);
            return;
        }
        // A count below -1 matches none of the branches, so the click then does nothing further.
        if(parent.activity.getIntent().getIntExtra("car_count", -1) > 0)
            parent.activity.startActivity(parent.activity.mustKnowIntent);
    }
}
