/*
 * Enforces TrafficSpotAdapter's single-choice rule. Each toggle wipes the saved states, then
 * records the toggled row as selected or clears the selection. It then refreshes so getView
 * rebuilds every row from selectPositon.
 */
package com.talvirio.trafficpolice.examined.adapter;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

/**
 * @title 【交通违法-现场违法----行政处罚&现场清单复选框添加监听事件】
 */

class TrafficSpotCheckedListener implements OnCheckedChangeListener {

    private final int position;
    final TrafficSpotAdapter adapter;

    TrafficSpotCheckedListener(TrafficSpotAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        //初始化状态
        adapter.check.clear();
        //判断是否为true
        if (isChecked) {
            //将选中的索引赋值给selectPosition
            adapter.selectPositon = position;
        } else {
            adapter.selectPositon = -1;
        }
        //刷新列表
        adapter.notifyDataSetChanged();
    }

}
