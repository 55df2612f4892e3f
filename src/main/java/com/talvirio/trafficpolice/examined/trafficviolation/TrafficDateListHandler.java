/*
 * Applies the date callback's messages to the date picker. what 1 replaces dateList with the
 * received list, rebuilds the items string array from each date and shows it through an
 * ArrayAdapter. what 2 shows a toast saying there are no dates.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.TrafficViolationDate;

import java.util.ArrayList;

/**
 * 预约日期列表回调处理
 *
 * @FileName TrafficDateListHandler.java
 * @ClassName TrafficDateListHandler
 */
class TrafficDateListHandler extends Handler {
    /**
     * 当前Activity引用
     */
    final TrafficViolationOrderDateActivity dateActivity;

    TrafficDateListHandler(TrafficViolationOrderDateActivity dateActivity) {
        this.dateActivity = dateActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                dateActivity.dateList.clear();
                // dateList now refers to the list taken from the message bundle.
                // TrafficDateItemClickListener reads this same field by position.
                dateActivity.dateList = (ArrayList<TrafficViolationDate>) msg.getData().getSerializable("traffic_list");

                // With an empty list, items and the adapter are left unchanged.
                if (dateActivity.dateList != null && dateActivity.dateList.size() > 0) {
                    dateActivity.items = new String[dateActivity.dateList.size()];
                    for (int i = 0; i < dateActivity.dateList.size(); i++) {
                        TrafficViolationDate info = dateActivity.dateList.get(i);
                        dateActivity.items[i] = info.getDate();
                    }
                    // Dropping the adapter forces a new ArrayAdapter over the new array, because
                    // an existing ArrayAdapter still wraps the old array.
                    dateActivity.adapter = null;
                }

                // The adapter is created whenever items is rebuilt. Otherwise it is only notified.
                if (dateActivity.adapter == null) {
                    dateActivity.adapter = new ArrayAdapter<String>(dateActivity, R.layout.items_info_list_item, R.id.text_view, dateActivity.items);
                    dateActivity.listView.setAdapter(dateActivity.adapter);
                }
                dateActivity.adapter.notifyDataSetChanged();
                break;

            case 2:
                dateActivity.showToast("没有预约日期信息！");
                break;

            default:
                break;

        }

        super.handleMessage(msg);
    }
}
