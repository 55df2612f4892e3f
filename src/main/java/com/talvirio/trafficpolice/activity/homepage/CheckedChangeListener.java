package com.talvirio.trafficpolice.activity.homepage;

import android.widget.CompoundButton;

// 选择变化监听器
class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final HomePageActivity activity;  // 外部类实例引用

    /**
     * @param activity
     * 构造函数初始化
     */
    CheckedChangeListener(HomePageActivity activity) {
        this.activity = activity;
    }

    /**
     * Only mirrors the check state into autoLoginEnabled. Nothing is saved here.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
         // 设置状态值
        activity.autoLoginEnabled = isChecked;
    }
}
