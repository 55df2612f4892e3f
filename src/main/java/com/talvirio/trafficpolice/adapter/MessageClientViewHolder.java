/*
 * Holds a latest-message block's icon, arrow, title, subtitle and nested message list for the
 * client message adapter.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

class MessageClientViewHolder {

    ImageView icon;// 最新消息icon
    ImageView arrow;// 最新消息箭头icon
    TextView title;// 最新消息标题
    TextView subtitle;// 最新消息副标题
    ListView list;// 消息列表
    final HomePageMessageClientAdapter adapter;

    MessageClientViewHolder(HomePageMessageClientAdapter adapter) {
        this.adapter = adapter;
    }

}
