/*
 * Runnable for WelcomePageActivity that opens MainActivity with a "versionUpdate" extra and
 * finishes the welcome screen so Back does not return to it.
 */
package com.talvirio.trafficpolice;

import android.content.Intent;

class StartMainRunnable implements Runnable {
    final WelcomePageActivity activity;

    StartMainRunnable(WelcomePageActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("versionUpdate", "versionUpdate");
        activity.startActivity(intent);
        activity.finish();
    }
}
