/*
 * Receives the date chosen in a DatePickerDialog for ImmigrationQueryActivity, stores year, month
 * and day on that activity, and passes the date as a zero-padded year-month-day string to the
 * activity's carInput.setTexg.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 出入境预约登录界面的日期选择监听器
 */
class ImmigrationDateListener implements DatePickerDialog.OnDateSetListener {

    final ImmigrationQueryActivity activity;

    ImmigrationDateListener(ImmigrationQueryActivity activity) {
        this.activity = activity;
    }

    /**
     * 选定日期时的响应
     * 
     * @param view
     *            控件
     * @param year
     *            选定的年
     * @param monthOfYear
     *            选定的月
     * @param dayOfMonth
     *            选定的日
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        activity.year = year;
        activity.month = monthOfYear;
        activity.day = dayOfMonth;
        String temMonth = null;
        String temDay = null;
        // monthOfYear is zero-based, so one is added before padding; month index 2 with day 5
        // gives "03" and "05", and the text "Y-03-05".
        if ((activity.month + 1) < 10) {
            temMonth = "0" + (activity.month + 1);
        } else {
            temMonth = String.valueOf(activity.month + 1);
        }
        if (activity.day < 10) {
            temDay = "0" + activity.day;
        } else {
            temDay = String.valueOf(activity.day);
        }
        activity.carInput.setTexg(String.valueOf(activity.year) + "-" + temMonth + "-" + temDay);
    }

}
