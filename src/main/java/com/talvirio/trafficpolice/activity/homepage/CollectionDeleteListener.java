package com.talvirio.trafficpolice.activity.homepage;

import com.talvirio.trafficpolice.adapter.HomeCollectCallback;
import com.talvirio.trafficpolice.adapter.OnCollectionDeleteListener;
import com.talvirio.trafficpolice.utils.DialogUtils;

// 收藏删除监听器
class CollectionDeleteListener implements HomeCollectCallback, OnCollectionDeleteListener {
    /**
     * position indexes favoriteCollections. The title is read now, and DeleteConfirmListener
     * passes the same index to deleteFavorite2 on confirm, so the list must not shift in between.
     */
    final HomePageActivity activity; // 外部类实例引用

    /**
     * @param activity
     * 构造函数初始化
     */
    CollectionDeleteListener(HomePageActivity activity) {
        this.activity = activity;
    }

    // 收藏被点击
    @Override
    public void onItemClick(int position) {
// 确认消息
        DialogUtils.showOkCancelDialog(
                "删除收藏",
                "您确认要删除 "
                        + activity.favoriteCollections.get(position)
                        .getTitle()
                        + " 收藏？",
                activity,
                new DeleteConfirmListener(activity, position),
                new CancelDialogListener(activity));
    }
}
