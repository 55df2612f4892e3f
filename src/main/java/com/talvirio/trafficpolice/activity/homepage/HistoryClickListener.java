package com.talvirio.trafficpolice.activity.homepage;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.history.HistoryActivity;

// 历史记录点击监听器
class HistoryClickListener implements View.OnClickListener {
    final HomePageActivity activity; // 外部类实例引用

    /**
     * @param activity
     * 构造函数初始化
     */
    HistoryClickListener(HomePageActivity activity) {
        this.activity = activity;
    }

    /**
     * The person's info goes under the extra key "pInfo". The history page must read the same key.
     */
    @Override
    public void onClick(View view) {
// 跳转到历史记录页面
        Intent intent = new Intent(
                activity.appContext,
                HistoryActivity.class);
        // 记录key和value值
        intent.putExtra("pInfo", activity.personalInfo);
        //跳转
        activity.startActivity(intent);
    }
}
