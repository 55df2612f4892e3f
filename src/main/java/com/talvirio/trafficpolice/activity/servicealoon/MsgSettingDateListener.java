/*
 * Date-picker callback that stores the chosen date in the activity's shared year, month and day
 * fields. It writes the date as year-month-day into date field 1, 2 or 3, as chosen by
 * pickerField.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class MsgSettingDateListener implements DatePickerDialog.OnDateSetListener {
	final ImmigrationMsgSettingActivity activity;

	private final int pickerField;

	MsgSettingDateListener(ImmigrationMsgSettingActivity activity, int pickerField) {
		this.activity = activity;
		this.pickerField = pickerField;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		activity.year = year;
		activity.month = month;
		activity.day = day;

		if (pickerField == 1) {
			// DatePicker months are zero-based, so month 0 prints as 1, with no zero padding on
			// month or day.
			activity.dateView1.setTexg(activity.year + "-" + (activity.month + 1) + "-" + activity.day);
		} else if (pickerField == 2) {
			activity.dateView2.setTexg(activity.year + "-" + (activity.month + 1) + "-" + activity.day);
		} else if (pickerField == 3) {
			activity.dateView3.setTexg(activity.year + "-" + (activity.month + 1) + "-" + activity.day);
		}
	}
}
