/*
 * Shows message.toString() as a short toast; message must be non-null, and the runnable must run
 * on the UI thread.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.widget.Toast;

class ShowToastRunnable implements Runnable
{

    final ActivityTrafficIllegalItemInfo activity;
    private final Object message;

    ShowToastRunnable( ActivityTrafficIllegalItemInfo activity, Object message )
    {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run()
    {
        Toast.makeText( activity.context, message.toString(), Toast.LENGTH_SHORT ).show();
    }
}
