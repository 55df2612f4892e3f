/*
 * Stores the date picked in ReservationUserInfoAudit3's dialog on the activity and writes it into
 * validitySearch as year-month-day, with month and day padded to two digits.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener
{
	final ReservationUserInfoAudit3 activity;

	DateSetListener(ReservationUserInfoAudit3 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker datePicker, int year, int monthOfYear,
			int dayOfMonth)
	{
		activity.pickedYear = year;
		activity.pickedMonth = monthOfYear;
		activity.pickedDay = dayOfMonth;
		// DatePicker months start at 0, so 1 is added before padding; monthOfYear 2 and dayOfMonth
		// 5 give "03" and "05".
		String month = (activity.pickedMonth + 1) < 10 ? "0"
				+ (activity.pickedMonth + 1) : (activity.pickedMonth + 1)
				+ "";
		String day = activity.pickedDay < 10 ? "0" + activity.pickedDay
				: activity.pickedDay + "";
		activity.validitySearch.setTexg(activity.pickedYear + "-" + month + "-"
				+ day);
	}
}
