package com.talvirio.trafficpolice.activity.homepage;

import android.content.DialogInterface;

// 删除确认监听器
public class DeleteConfirmListener implements
        DialogInterface.OnClickListener {
    final HomePageActivity activity; // 外部类实例引用
    /**
     * This is the index captured when the dialog opened, passed unchanged to deleteFavorite2.
     */
    int position;                   // 位置

    /**
     * @param activity
     * @param position
     * 构造函数初始化
     */
    public DeleteConfirmListener(  //构造函数初始化
                                   HomePageActivity activity,
                                   int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
// 删除收藏
        activity.deleteFavorite2(position);
    }
}
