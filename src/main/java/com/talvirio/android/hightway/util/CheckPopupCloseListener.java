/*
 * Handles the confirm button of the version-check popup: it closes that popup if one was created,
 * then asks the manager to download the APK with no callback.
 */
package com.talvirio.android.hightway.util;

import android.view.View;

class CheckPopupCloseListener implements View.OnClickListener{
    final SoftUpdateManager manager;

    CheckPopupCloseListener(SoftUpdateManager manager){
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        if (manager.versionCheckPopup != null) {
            manager.versionCheckPopup.dismiss();
        }
        // downloadApk does nothing unless versionInfo and its download URL are set.
        manager.downloadApk(null);
    }
}
