/*
 * Queues message 0 so the handler centers the map on the own location, then stores that location
 * in lastPoint.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;

/**
 * 发送定位消息并记录当前位置
 *
 */
class CityTrafficLoadTask implements Runnable {

    final CityTrafficActivity activity;

    /**
     * 构造方法
     */
    CityTrafficLoadTask(final CityTrafficActivity enclosingInstance) {
        activity = enclosingInstance;
    }

    @Override
    public void run() {
        activity.handler.sendMessage(Message.obtain(activity.handler, 0));
        // Read on the thread running this task, not when the handler processes message 0.
        activity.lastPoint = activity.myLocationOverlay.getMyLocation();
    }
}
