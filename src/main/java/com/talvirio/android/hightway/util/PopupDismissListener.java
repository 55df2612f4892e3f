/*
 * Closes the version-check popup, if one was created, when its cancel button is tapped; no
 * download and no callback follow.
 */
package com.talvirio.android.hightway.util;

import android.view.View;

class PopupDismissListener implements View.OnClickListener{
    final SoftUpdateManager manager;

    PopupDismissListener(SoftUpdateManager manager){
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        if(manager.versionCheckPopup != null){
            manager.versionCheckPopup.dismiss();
        }
    }
}
