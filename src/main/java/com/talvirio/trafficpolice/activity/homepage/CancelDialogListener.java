package com.talvirio.trafficpolice.activity.homepage;

import android.content.DialogInterface;

// 取消对话框监听器
public class CancelDialogListener implements
        DialogInterface.OnClickListener {
    final HomePageActivity activity; // 外部类实例引用

    /**
     * @param activity
     * 构造函数初始化
     */
    public CancelDialogListener( // 构造函数初始化
                                 HomePageActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancelling does nothing, and favorites stay untouched.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 什么都不做
    }
}
