/*
 * Stores the picked date on UserInfoAudit1 and writes it to birthdayView as year-month-day.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class UserInfoAuditDateListener implements DatePickerDialog.OnDateSetListener {
    final UserInfoAudit1 activity;

    UserInfoAuditDateListener(UserInfoAudit1 activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int monthDay) {
        this.activity.year = year;
        this.activity.month = month;
        this.activity.monthDay = monthDay;
        // DatePicker months are zero-based, so one is added. Single digits are zero-padded: month
        // 0, day 5 of 1990 becomes 1990-01-05.
        int mont = this.activity.month + 1;
        String mon = mont < 10 ? "0" + mont : String.valueOf(mont);
        this.activity.birthdayView.setTexg(String.valueOf(this.activity.year) + "-" + mon + "-" + (this.activity.monthDay < 10 ? "0" + this.activity.monthDay : String.valueOf(this.activity.monthDay)));
    }
}
