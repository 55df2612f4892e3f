/*
 * Runs on the loader's handler thread and passes a finished DownloadTask's drawable, possibly
 * null, to that task's callback.
 */
package com.talvirio.android.hightway.util;

class DrawableDelivery implements Runnable {
    final DownloadTask task;
    DrawableDelivery(DownloadTask task) {
        this.task = task;
    }
    public void run() {
        task.callback.onDrawableLoaded(task.drawable);
    }
}
