/*
 * Handler for WelcomePageActivity that acts only on message 3. It reads downloadUrl and
 * updateContent from the message's data bundle and shows an optional update dialog whose decline
 * button just dismisses it.
 */
package com.talvirio.trafficpolice;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.utils.AppUpdater;

class UpdatePromptHandler extends Handler {
    final WelcomePageActivity activity;

    UpdatePromptHandler(WelcomePageActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3: // '\003'
                // A missing key makes getString return null, and that null is passed on to
                // AppUpdater.
                String downloadUrl = msg.getData().getString("downloadUrl");
                String versionInfo = msg.getData().getString("updateContent");
                AppUpdater appUpdater = new AppUpdater(activity, downloadUrl, this);
                try {
                    // Any failure while showing the dialog is printed and otherwise ignored.
                    appUpdater.showUpdateDialog(versionInfo, new UpdateDismissClickListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
