package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;

import java.util.TimerTask;

// Banner定时任务
class BannerTimerTask extends TimerTask {
    final BannerAnimationListener owner; // 外部类实例

    /**
     * @param owner
     * 构造函数初始化
     */
    BannerTimerTask(BannerAnimationListener owner) {
        this.owner = owner;
    }

    /**
     * Runs on the Timer's background thread, so it only posts message 39 to the handler and does
     * not touch views. pendingCount is read at fire time.
     */
    @Override
    public void run() {
        // 得到消息队列
        //消息对象
        Message message = owner.activity.messageHandler.obtainMessage();
// 修改消息状态码
        message.what = 39;
        //将活动信息加入到消息
        message.obj = owner.activity.activityInfos
                .get(owner.activity.pendingCount);
       //发送消息
        owner.activity.messageHandler.sendMessage(message);
    }
}
