/*
 * Handler that toggles AppWapActivity's progress bar on messages sent by WapWebViewClient: what 1
 * shows it, 0 hides it, and any other value is ignored.
 */
package com.talvirio.trafficpolice;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class WapLoadingHandler extends Handler {
    final AppWapActivity activity;

    WapLoadingHandler(AppWapActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                activity.progressBar.setVisibility(View.GONE);
                break;
            case 1:
                activity.progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
