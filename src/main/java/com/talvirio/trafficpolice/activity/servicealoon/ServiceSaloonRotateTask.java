/*
 * Timer task for the first carousel rotation, scheduled by ServiceSaloonHandler. Like
 * ServiceSaloonAnimationTask, it only posts what 9 with the entry at carouselIndex to
 * messageHandler.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;

import java.util.TimerTask;

class ServiceSaloonRotateTask extends TimerTask {
    final ServiceSaloonHandler handler;

    ServiceSaloonRotateTask(ServiceSaloonHandler handlerX) {
        this.handler = handlerX;
    }

    @Override
    public void run() {
        Message msg = this.handler.activity.messageHandler.obtainMessage();
        msg.what = 9;
        msg.obj = this.handler.activity.activityList.get(this.handler.activity.carouselIndex);
        this.handler.activity.messageHandler.sendMessage(msg);
    }
}
