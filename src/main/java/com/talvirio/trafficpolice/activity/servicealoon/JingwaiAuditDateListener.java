/*
 * Takes the birthday picked in JingwaiUserInfoAuditActivity's date dialog, stores year, month and
 * day on the activity, keeps birthday as a compact string without dashes and shows it with dashes
 * in birthdayView.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 出入境预约登录界面的日期选择监听器
 */
class JingwaiAuditDateListener implements DatePickerDialog.OnDateSetListener {

    final JingwaiUserInfoAuditActivity activity;

    JingwaiAuditDateListener(JingwaiUserInfoAuditActivity activity) {
        this.activity = activity;
    }

    /**
     *  选定日期时的响应
     * @param view 控件
     * @param year 选定的年
     * @param monthOfYear 选定的月
     * @param dayOfMonth 选定的日
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        activity.year = year;
        activity.month = monthOfYear;
        activity.day = dayOfMonth;
        String temMonth = null;
        String temDay = null;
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
        // This birthday is the value JingwaiAuditCallback later copies into reserveInfo; month
        // index 0 with day 9 gives "Y0109" here and "Y-01-09" on screen.
        activity.birthday = String.valueOf(activity.year) + temMonth + temDay;
        activity.birthdayView.setText(String.valueOf(activity.year) + "-" + temMonth + "-" + temDay);
    }
}
