package com.talvirio.trafficpolice.activity.homepage;

import android.content.DialogInterface;

// 对话框点击监听器
class DialogConfirmListener implements DialogInterface.OnClickListener {
    final HomePageActivity activity; // 外部类实例

    /**
     * @param activity
     * 构造函数初始化
     */
    DialogConfirmListener(HomePageActivity activity) {
        this.activity = activity;
    }

    /**
     * The dialog is closed before personal info entry starts.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 取消
        dialog.dismiss();
        dialog.cancel();
        // 录入个人信息
        activity.startEditInfo();
    }
}
