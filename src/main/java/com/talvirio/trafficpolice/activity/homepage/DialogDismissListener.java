package com.talvirio.trafficpolice.activity.homepage;

import android.content.DialogInterface;

// 对话框关闭监听器
class DialogDismissListener implements DialogInterface.OnClickListener {
    final HomePageActivity activity; // 外部类实例

    /**
     * @param activity
     * 构造函数初始化
     */
    DialogDismissListener(HomePageActivity activity) {
        this.activity = activity;
    }

    /**
     * Only closes the dialog. Unlike the confirm listener, it does not start info entry.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 取消
        dialog.dismiss();
    }
}
