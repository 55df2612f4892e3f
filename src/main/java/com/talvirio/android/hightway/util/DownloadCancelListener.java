/*
 * Handles the cancel icon in the download dialog. It clears the manager's downloading flag and
 * closes the dialog, and outside VERSION_CHECK mode it also reports failure to the callback.
 */
package com.talvirio.android.hightway.util;

import android.view.View;

class DownloadCancelListener implements View.OnClickListener {
    final SoftUpdateManager manager;
    private final DownloadCallback callback;

    DownloadCancelListener(SoftUpdateManager manager, DownloadCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public void onClick(View view) {
        manager.downloading = false;

        if(manager.mode == VersionEnum.VERSION_CHECK){
            manager.dismissDownloadDialog();
        }else{
            manager.dismissDownloadDialog();
            callback.onFailure();
        }
    }
}
