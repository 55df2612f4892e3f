/*
 * Public holder for a home latest-message block: the icon, arrow, title, subtitle and nested
 * message list, tied to its adapter.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class HomeMessageViewHolder {

    public ImageView icon;// 最新消息icon
    public ImageView arrow;// 最新消息箭头icon
    public TextView title;// 最新消息标题
    public TextView subtitle;// 最新消息副标题
    public ListView list;// 消息列表
    final HomePageMessageAdapter adapter;

    public HomeMessageViewHolder(HomePageMessageAdapter adapter) {
        this.adapter = adapter;
    }
}
