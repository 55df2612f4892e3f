package com.talvirio.trafficpolice.activity.homepage;

import android.view.ViewTreeObserver;
import android.widget.TextView;

// 移除布局监听器
class RemoveLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final TextView textView;  // 文本视图
    final HomePageActivity activity; //引用外部类实例

    RemoveLayoutListener( // 构造函数初始化
            HomePageActivity activity,
            TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    /**
     * Runs only once. It unregisters itself on the first global layout and does nothing else.
     */
    @Override
    public void onGlobalLayout() {
//移除当前布局监听器
        textView.getViewTreeObserver()
                .removeGlobalOnLayoutListener(this);
    }
}
