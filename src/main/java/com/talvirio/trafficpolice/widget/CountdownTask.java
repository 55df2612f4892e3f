/*
 * Resend-countdown tick run on a Timer thread. While seconds remain, it posts what 4 for the
 * handler to count down. At zero it cancels the timer and nulls both references, so the next code
 * request schedules a new timer.
 */
package com.talvirio.trafficpolice.widget;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final ValidationHandler handler;
    
    CountdownTask(ValidationHandler handler) {
        this.handler = handler;
    }
    
    public void run() {
        if (handler.owner.countdownSeconds > 0) {
            handler.owner.message = handler.owner.handler.obtainMessage();
            handler.owner.message.what = 4;
            handler.owner.handler.sendMessage(handler.owner.message);
        } else {
            handler.owner.countdownTimer.cancel();
            handler.owner.countdownTimer = null;
            handler.owner.countdownTask = null;
        }
    }
}
