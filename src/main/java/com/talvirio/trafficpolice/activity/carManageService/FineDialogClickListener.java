/*
 * Runs two steps on every click with the activity and transact it was built with. A new
 * MarginScrollTask is made each time because an AsyncTask instance can be executed only once.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.view.View;

/**
 * Starts a MarginScrollTask with 30, then opens the fine dialog through transact. Both steps run
 * on every click.
 */
class FineDialogClickListener
    implements android.view.View.OnClickListener
{
    final com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2 activity;
    private final com.talvirio.trafficpolice.activity.carManageService.TrafficBusinessTransact transact;

    FineDialogClickListener(com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2 activity, com.talvirio.trafficpolice.activity.carManageService.TrafficBusinessTransact transact)
    {
        this.activity = activity;
        this.transact = transact;
    }

    @Override
    public void onClick(View view)
    {
        (new com.talvirio.trafficpolice.activity.carManageService.MarginScrollTask(activity)).execute(new Integer[] {
            Integer.valueOf(30)
        });
        // execute returns immediately, so the fine dialog opens while the scroll task may still be
        // running.
        transact.showFineDialog();
    }
}
