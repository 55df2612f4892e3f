/*
 * Keeps a toast on screen for about durationSeconds by showing it again once a second, then
 * cancels it.
 */
package com.talvirio.trafficpolice;

import android.widget.Toast;

class RepeatToastRunnable implements Runnable {
    final BaseActivity activity;
    private final int durationSeconds;
    private final Toast toast;
    int elapsedSeconds;

    RepeatToastRunnable(BaseActivity activity, int durationSeconds, Toast toast) {
        this.activity = activity;
        this.durationSeconds = durationSeconds;
        this.toast = toast;
        elapsedSeconds = 0;
    }

    /**
     * Each pass shows the toast, sleeps one second and counts. For example, 3 shows it three times
     * over about three seconds, and 0 cancels it at once. An interrupt is swallowed and the second
     * still counts.
     */
    public void run() {
        while (elapsedSeconds < durationSeconds) {
            toast.show();
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
            }
            elapsedSeconds++;
        }
        toast.cancel();
    }
}
