/*
 * Returns the tapped date to the activity that started the date picker. The date string of the
 * entry at that position goes into the result under "trafficDate" with RESULT_OK, and the picker
 * closes.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 日期列表项点选
 *
 * @FileName TrafficDateItemClickListener.java
 * @ClassName TrafficDateItemClickListener
 */
class TrafficDateItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 当前Activity引用
     */
    final TrafficViolationOrderDateActivity dateActivity;

    TrafficDateItemClickListener(TrafficViolationOrderDateActivity dateActivity) {
        this.dateActivity = dateActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        Intent dateIntent = new Intent();
        // position indexes dateList directly, so dateList must match the rows the adapter shows.
        dateIntent.putExtra("trafficDate", dateActivity.dateList.get(position).getDate());

        dateActivity.setResult(Activity.RESULT_OK, dateIntent);
        dateActivity.finish();
    }
}
