/*
 * Handles the cancel button of the mobile-data warning dialog that showStoreDialog builds: it
 * cancels that dialog and reports failure to the download callback.
 */
package com.talvirio.android.hightway.util;

import android.app.AlertDialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener{
    final SoftUpdateManager manager;
    private final AlertDialog dialog;
    private final DownloadCallback callback;

    DialogCancelListener(SoftUpdateManager manager, AlertDialog dialog, DownloadCallback callback){
        this.manager = manager;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        // The callback must be non-null, because it is called here without a check.
        callback.onFailure();
    }
}
