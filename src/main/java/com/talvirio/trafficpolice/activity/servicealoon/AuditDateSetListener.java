/*
 * Writes the date chosen in a date picker back into the audit activity. It stores year, month and
 * day on the activity, formats them as yyyy-MM-dd, and puts the text into whichever picker field
 * the activity's pendingClickRequest names.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 用户信息审核页的日期控件监听，按触发的控件回填所选日期*
 */
class AuditDateSetListener implements DatePickerDialog.OnDateSetListener {
    final GZUserInfoAudit3Activity activity;

    AuditDateSetListener(GZUserInfoAudit3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        activity.pickYear = year;
        activity.pickMonth = monthOfYear;
        activity.pickDay = dayOfMonth;
        String yearText = activity.pickYear + "";
        String month = "";
        String day = "";
        // monthOfYear is zero-based, hence the +1; month index 2 and day 5 give "03" and "05".
        if (activity.pickMonth + 1 < 10) {
            month = "0" + (activity.pickMonth + 1);
        } else {
            month = "" + (activity.pickMonth + 1);
        }
        if (activity.pickDay < 10) {
            day = "0" + activity.pickDay;
        } else {
            day = activity.pickDay + "";
        }
        String date = yearText + "-" + month + "-" + day;

        // 根据打开日期框的控件代码决定回填到哪个控件
        if (activity.pendingClickRequest == 65555) {
            activity.originalExpiryPicker2.setTexg(date);
        } else if (activity.pendingClickRequest == 65542) {
            activity.originalExpiryPicker.setTexg(date);
        } else
            if (activity.pendingClickRequest == 65540) {
                activity.xczjYxqPicker.setTexg(date);
            }
    }
}
