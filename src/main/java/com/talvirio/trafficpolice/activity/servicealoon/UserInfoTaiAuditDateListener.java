/*
 * Stores the date picked in the dialog on UserInfoTaiAudit1 and writes it to the birth date view
 * as year-month-day.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class UserInfoTaiAuditDateListener implements DatePickerDialog.OnDateSetListener {

	final UserInfoTaiAudit1 activity;

	UserInfoTaiAuditDateListener(UserInfoTaiAudit1 activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		activity.year = year;
		activity.month = monthOfYear;
		activity.dayOfMonth = dayOfMonth;
		String monthStr = "";
		String dayStr = "";
		// monthOfYear starts at zero, so 1 is added before padding; month index 2 and day 5 become
		// "03" and "05".
		if (activity.month + 1 < 10) {
			monthStr = "0" + (activity.month + 1);
		} else {
			monthStr = (activity.month + 1) + "";
		}

		if (activity.dayOfMonth < 10) {
			dayStr = "0" + activity.dayOfMonth;
		} else {
			dayStr = activity.dayOfMonth + "";
		}
		activity.birthDateView.setTexg(activity.year + "-" + monthStr + "-" + dayStr);
	}
}
