/*
 * Timer-thread tick for the captcha countdown. While seconds remain it posts message 23, so the
 * handler updates the label on its own thread.
 */
package com.talvirio.trafficpolice.activity.homepage;

import java.util.TimerTask;

class BindInfoCountdownTask extends TimerTask {
    final BindInfoHandler handler;

    BindInfoCountdownTask(BindInfoHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void run() {
        if (handler.activity.countdownSeconds > 0) {
            handler.activity.pendingMessage = handler.activity.messageHandler.obtainMessage();
            handler.activity.pendingMessage.what = 23;
            handler.activity.messageHandler.sendMessage(handler.activity.pendingMessage);
        } else {
            // At zero the timer stops and both fields are cleared, so a later message 22 builds a
            // fresh task and timer.
            handler.activity.countdownTimer.cancel();
            handler.activity.countdownTimer = null;
            handler.activity.countdownTask = null;
        }
    }
}
