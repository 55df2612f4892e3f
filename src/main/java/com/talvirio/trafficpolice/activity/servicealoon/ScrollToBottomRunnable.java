package com.talvirio.trafficpolice.activity.servicealoon;

import android.view.View;
import android.widget.ScrollView;

/**
 * 对话记录向下滚动的脚本执行器
 */
class ScrollToBottomRunnable implements Runnable {

    private final ScrollView scrollView;
    private final View contentView;

    ScrollToBottomRunnable(final ScrollView scrollView, final View contentView) {
        this.scrollView = scrollView;
        this.contentView = contentView;
    }

    @Override
    public void run() {
        // If either view is null, the run does nothing.
        if (scrollView == null || contentView == null) {
            return;
        }
        int offset = scrollView.getHeight() - contentView.getMeasuredHeight();
        System.out.println(scrollView.getScrollY() + "设置位置：" + offset);
        // This scrolls to the end of the content. ScrollView clamps the
        // target, so it stays within the content.
        scrollView.smoothScrollTo(0, -offset);

    }

}
