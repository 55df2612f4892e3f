/*
 * Timer task that, on each run, posts a message with what set to 1 to its handler, so the
 * follow-up work runs on the handler's thread.
 */
package com.talvirio.trafficpolice.adapter;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

class MessagePollTask extends TimerTask {

    final HomePageMessageAdapter adapter;
    private final Handler handler;

    MessagePollTask(final HomePageMessageAdapter adapter, final Handler handler) {
        super();
        this.adapter = adapter;
        this.handler = handler;
    }

    @Override
    public void run() {
        // A new Message is created on each run. SiteListHeightHandler is the handler here that
        // acts on code 1.
        final Message msg = new Message();
        msg.what = 1;
        this.handler.sendMessage(msg);
    }
}
