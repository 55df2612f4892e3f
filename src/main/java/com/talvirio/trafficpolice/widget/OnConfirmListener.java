package com.talvirio.trafficpolice.widget;

/**
 * 确认按钮事件接口。
 */
public interface OnConfirmListener {
    /**
     * 当点击确认按钮时调用。
     */
    void onConfirm();
}
