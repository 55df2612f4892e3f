/*
 * Drives SubjectPracticeActivity from its handler thread. Code 1 closes loadingDialog before
 * calling showQuestion, so the dialog is gone by the time the question appears. Every other code
 * is ignored.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Handler;
import android.os.Message;

/**
 * 事件类，用于处理异步操作事件
 * @see android.os.Handler
 */
class SubjectPracticeHandler extends Handler {

    final SubjectPracticeActivity activity;

    SubjectPracticeHandler(SubjectPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        // 试题导入完成，通知主线程更新视图
        case 1:
            activity.loadingDialog.dismiss();
            activity.showQuestion();
            break;
        default:
            break;
        }
    }
}
