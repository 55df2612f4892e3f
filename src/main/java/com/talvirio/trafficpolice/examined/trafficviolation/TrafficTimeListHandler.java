/*
 * Applies time slot results to the time picker. what 1 refills timeList in place with the received
 * entries, builds a label per slot and shows timeList through TrafficViolationOrderTimeAdpater.
 * what 2 shows a toast saying there are no slots.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.examined.adapter.TrafficViolationOrderTimeAdpater;
import com.talvirio.trafficpolice.model.TrafficViolationTime;

import java.util.ArrayList;

/**
 * 预约时间列表回调处理
 *
 * @FileName TrafficTimeListHandler.java
 * @ClassName TrafficTimeListHandler
 */
class TrafficTimeListHandler extends Handler {
    /**
     * 当前Activity引用
     */
    final TrafficViolationOrderTimeActivity timeActivity;

    TrafficTimeListHandler(TrafficViolationOrderTimeActivity timeActivity) {
        this.timeActivity = timeActivity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1:
                //清空原有数据
                timeActivity.timeList.clear();
                ArrayList<TrafficViolationTime> newList = (ArrayList<TrafficViolationTime>) msg.getData()
                        .getSerializable("traffic_list");
                if (newList != null) {
                    // timeList keeps its identity, and the adapter is created over this same list
                    // object at most once.
                    timeActivity.timeList.addAll(newList);
                }

                if(timeActivity.timeList != null && timeActivity.timeList.size() > 0) {
                    timeActivity.items = new String[timeActivity.timeList.size()];
                    for (int i = 0; i < timeActivity.timeList.size(); i++) {
                        TrafficViolationTime info = timeActivity.timeList.get(i);
                        // Each label is the start and end time cut to five characters, plus the
                        // count. For example, "08:30:00", "09:00:00" and 12 give "08:30-09:00
                        // 可预约数:12".
                        timeActivity.items[i] = info.getKSSJ().substring(0, 5)+"-"+info.getJSSJ().substring(0,5)+"   "+"可预约数:"+info.getKYYS();
                    }
                }

                // The adapter is created only on the first result. Later results reuse it and rely
                // on notifyDataSetChanged.
                if(timeActivity.adapter == null) {
                    timeActivity.adapter = new TrafficViolationOrderTimeAdpater(timeActivity, timeActivity.timeList);
                    timeActivity.listView.setAdapter(timeActivity.adapter);
                }
                timeActivity.adapter.notifyDataSetChanged();
                break;

            case 2:
                timeActivity.showToast("没有预约信息！");
                break;
            default:
                break;
        }

        super.handleMessage(msg);
    }

}
