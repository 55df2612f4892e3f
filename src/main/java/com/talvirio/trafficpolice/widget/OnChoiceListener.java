package com.talvirio.trafficpolice.widget;

/**
 * 选择弹出窗口的事件接口。
 */
public interface OnChoiceListener {
    /**
     * 当点击窗口中的确认或取消按钮时调用。
     * @param which 0为点击取消按钮，1为点击确认按钮。
     */
    void onChoice(int which);
}
