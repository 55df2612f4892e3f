package com.talvirio.trafficpolice.activity.homepage;

import android.view.ViewTreeObserver;
import android.widget.TextView;

// 文本预绘制监听器
class TextPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final TextView textView; // 文本视图
    final HomePageActivity activity; //引用外部类实例

    TextPreDrawListener( // 构造函数初始化
            HomePageActivity activity,
            TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    /**
     * The height and width reads are discarded. Returning false cancels this drawing pass, and
     * because the listener removes itself, that happens only once.
     */
    @Override
    public boolean onPreDraw() {
        //得到标题高度
        textView.getHeight();
 // 得到标题宽度
        textView.getMeasuredWidth();
        //清除预绘制监听器
        textView.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }
}
