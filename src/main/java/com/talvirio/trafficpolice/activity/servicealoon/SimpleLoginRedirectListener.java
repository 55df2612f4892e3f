/*
 * Confirm handler of the login prompt on the simple screen. It finishes the simple city traffic
 * activity with RESULT_OK and opens MainActivity on tab 1.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.talvirio.trafficpolice.MainActivity;

class SimpleLoginRedirectListener implements DialogInterface.OnClickListener {

    final SimpleCollectClickListener owner;

    SimpleLoginRedirectListener(SimpleCollectClickListener collectClickListener) {
        this.owner = collectClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        owner.activity.setResult(Activity.RESULT_OK);
        // finish() only schedules the teardown; startActivity below still runs from this activity.
        owner.activity.finish();
        Intent intent = new Intent();
        intent.setClass(owner.activity, MainActivity.class);
        intent.putExtra("currentTab", 1);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity and clears whatever sits above
        // it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.activity.startActivity(intent);
    }
}
