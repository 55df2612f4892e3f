package com.talvirio.trafficpolice;

import android.os.Handler;
import android.os.Message;

class WapLoadingHandler extends Handler {
    final AppWapActivity activity;

    WapLoadingHandler(AppWapActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                activity.progressBar.setVisibility(8);
                break;
            case 1:
                activity.progressBar.setVisibility(0);
                break;
            default:
                break;
        }
    }
}
