package com.talvirio.trafficpolice.activity.homepage;

import com.talvirio.trafficpolice.utils.ResponseCallback;

// 推送上报回调
class PushReportCallback extends ResponseCallback {
    final PushMessageClickListener owner; // 外部类实例引用

    /**
     * @param owner
     * 构造函数初始化
     */
    PushReportCallback(PushMessageClickListener owner) {
        this.owner = owner;
    }

    /**
     * Both outcomes are ignored. The click handler's list, count and view changes do not depend on
     * this reply.
     */
    @Override
    public void onSuccess(Object tag, String response) {
        // 不处理上报结果
    }

    @Override
    public void onError(Object tag, Exception error) {
        // 上报失败不处理
    }
}
