/*
 * Timer task that runs on the Timer's thread and does no view work itself. It only posts what 9,
 * with the entry at carouselIndex, to messageHandler, which changes the view on its own thread.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;

import java.util.TimerTask;

class ServiceSaloonAnimationTask extends TimerTask {
    final ServiceSaloonAnimationListener listener;

    ServiceSaloonAnimationTask(ServiceSaloonAnimationListener listenerX) {
        this.listener = listenerX;
    }

    @Override
    public void run() {
        Message msg = this.listener.activity.messageHandler.obtainMessage();
        msg.what = 9;
        msg.obj = this.listener.activity.activityList.get(this.listener.activity.carouselIndex);
        this.listener.activity.messageHandler.sendMessage(msg);
    }
}
