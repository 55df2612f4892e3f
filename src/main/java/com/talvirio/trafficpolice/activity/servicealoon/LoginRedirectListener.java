/*
 * Confirm handler of the login prompt opened from the camera popup. It finishes the city traffic
 * activity with RESULT_OK and opens MainActivity on tab 1.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.talvirio.trafficpolice.MainActivity;

class LoginRedirectListener implements DialogInterface.OnClickListener {

    final CollectCameraClickListener owner;

    LoginRedirectListener(CollectCameraClickListener collectCameraClickListener) {
        this.owner = collectCameraClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        owner.activity.setResult(Activity.RESULT_OK);
        // finish() only schedules the teardown, so the activity can still start the next screen on
        // the lines below.
        owner.activity.finish();
        Intent intent = new Intent();
        intent.setClass(owner.activity, MainActivity.class);
        intent.putExtra("currentTab", 1);
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainActivity instead of
        // stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.activity.startActivity(intent);
    }
}
