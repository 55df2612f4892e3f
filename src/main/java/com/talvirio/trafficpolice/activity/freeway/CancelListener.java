/*
 * Negative-button handler for the login prompt built by FavoriteAddDialogListener; it takes no
 * action, so the user stays on the current screen.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener
{
    final FavoriteAddDialogListener loginPrompt;

    CancelListener(FavoriteAddDialogListener loginPrompt)
    {
        this.loginPrompt = loginPrompt;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        //不做任何处理
    }
}
