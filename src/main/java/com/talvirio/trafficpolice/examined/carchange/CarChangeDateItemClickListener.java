/*
 * Returns the tapped date to the caller. It reads the item at the clicked position from the
 * activity's dateAdapter, puts its getYyrq() value under the "date" extra with RESULT_OK, and
 * finishes.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.model.CarChangeDate;

/**
 * 选择预约日期界面列表点击，返回所选日期
 */
class CarChangeDateItemClickListener implements AdapterView.OnItemClickListener {
    final CarChangeChooseApplyDateActivity activity;

    CarChangeDateItemClickListener(CarChangeChooseApplyDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires every adapter item to be a CarChangeDate; any other type throws
        // ClassCastException here.
        CarChangeDate date = (CarChangeDate) activity.dateAdapter.getData(position);
        Intent intent = new Intent();
        intent.putExtra("date", date.getYyrq());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
