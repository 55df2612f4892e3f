package com.talvirio.trafficpolice.activity.servicealoon;

/**
 * 事件气泡回调事件，显示事件信息
 *
 */
class CityTrafficSelectItemListener implements ActionOverlayListener {
    final CityTrafficActivity activity;

    /*构造方法*/
    CityTrafficSelectItemListener(final CityTrafficActivity enclosingInstance) {
        activity = enclosingInstance;
    }

    /**
     * 点击事件泡泡回调，参数是事件在事件集中的位置
     */
    @Override
    public void onClick(int pos) {
        // pos indexes actionList as last set by message 3.
        activity.showEventPopup(pos);
    }
}
