/*
 * Holds the title and the two push checkboxes of one custom push row (message and terminal) plus
 * the adapter that owns it.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class CustomPushViewHolder{

    TextView title; // 模块标题
    CheckBox messagePushBox; // 消息推送开关
    CheckBox clientPushBox; // terminal 推送开关
    final CustomPushAdapter adapter;

    CustomPushViewHolder(CustomPushAdapter adapter) {
        this.adapter = adapter;
    }
}
