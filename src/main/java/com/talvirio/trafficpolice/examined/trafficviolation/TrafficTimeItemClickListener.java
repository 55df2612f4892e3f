/*
 * Returns the tapped time slot to the activity that started the time picker. The
 * TrafficViolationTime at that position of timeList is put in a Bundle under "trafficTime" and set
 * as the RESULT_OK result before the picker finishes.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * 预约时间点选
 *
 * @FileName TrafficTimeItemClickListener.java
 * @ClassName TrafficTimeItemClickListener
 */
class TrafficTimeItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 当前Activity引用
     */
    final TrafficViolationOrderTimeActivity timeActivity;

    TrafficTimeItemClickListener(TrafficViolationOrderTimeActivity timeActivity) {
        this.timeActivity = timeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        Intent timeIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("trafficTime",
                timeActivity.timeList.get(position));
        timeIntent.putExtras(bundle);
        timeActivity.setResult(Activity.RESULT_OK, timeIntent);
        timeActivity.finish();
    }
}
