/*
 * Handles the update popup's confirm button: it closes the popup, then on a mobile-data connection
 * asks first through showStoreDialog, and otherwise starts the APK download with the same
 * callback.
 */
package com.talvirio.android.hightway.util;

import android.view.View;

class UpdateClickListener implements android.view.View.OnClickListener{
    final SoftUpdateManager manager;
    private final DownloadCallback callback;

    UpdateClickListener(SoftUpdateManager manager, DownloadCallback callback){
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (manager.updatePopup != null) {
            manager.updatePopup.dismiss();
        }

        if(manager.networkChecker.isMobileNetwork()){
            manager.showStoreDialog("您正在使用2G/3G播放，会产生流量费用，是否继续下载？", callback);
        } else {
            manager.downloadApk(callback);
        }
    }
}
