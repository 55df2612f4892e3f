/*
 * Confirm handler of the login prompt: it closes ShowRoadInfoPicActivity with RESULT_OK and opens
 * MainActivity on tab 1.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.talvirio.trafficpolice.MainActivity;

class GoToMainListener implements DialogInterface.OnClickListener
{
    final FavoriteAddDialogListener loginPrompt;

    GoToMainListener(FavoriteAddDialogListener loginPrompt)
    {
        this.loginPrompt = loginPrompt;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        loginPrompt.activity.setResult(Activity.RESULT_OK);
        loginPrompt.activity.finish();
        Intent intent = new Intent();
        intent.setClass( loginPrompt.activity, MainActivity.class);
        intent.putExtra("currentTab", 1);
        // CLEAR_TOP clears activities above an existing MainActivity in the task rather than
        // stacking another copy on top of them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        loginPrompt.activity.startActivity(intent);
    }
}
