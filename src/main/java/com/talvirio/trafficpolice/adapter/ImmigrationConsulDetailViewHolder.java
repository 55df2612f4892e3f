/*
 * Holds the two areas of a consultation detail row: a list area with a title and a choice list,
 * and an info area with the date, the status and a more link.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.widget.MyListView;

class ImmigrationConsulDetailViewHolder {

    // 列表区域
    LinearLayout listLayout;
    TextView title; // 文字选择题目
    MyListView list; // 文字类型选择区域

    // 信息区域
    LinearLayout detailsLayout;
    TextView date; // 模拟咨询详情时间
    TextView status; // 回复详情内容
    TextView moreText; // 查看详情

    final ImmigrationConsulDetailAdapter adapter;

    ImmigrationConsulDetailViewHolder(ImmigrationConsulDetailAdapter adapter) {
        this.adapter = adapter;
    }
}
