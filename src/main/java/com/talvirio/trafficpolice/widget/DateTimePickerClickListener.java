/*
 * Dialog button listener that formats the picked date and time, writes them into the
 * DatetimeEditText and dismisses the dialog.
 */
package com.talvirio.trafficpolice.widget;

import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TimePicker;

class DateTimePickerClickListener implements DialogInterface.OnClickListener
{
	final DatetimeEditText editText;
	
	private final DatePicker datePicker;

	private final TimePicker timePicker;
	
	DateTimePickerClickListener(DatetimeEditText editText, DatePicker datePicker, TimePicker timePicker)
	{
		this.editText = editText;
		this.datePicker = datePicker;
		this.timePicker = timePicker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		StringBuilder builder = new StringBuilder();
		// DatePicker months start at 0, hence the +1. Date parts are appended as plain numbers,
		// while hour and minute go through padNumber with width 2, so month index 2, day 5 and
		// 9:07 end in "-3-5 09:07".
		builder.append(datePicker.getYear()).append("-").append(datePicker.getMonth() + 1).append("-").append(datePicker.getDayOfMonth()).append(" ")
			.append(DatetimeEditText.padNumber(2, timePicker.getCurrentHour())).append(":").append(DatetimeEditText.padNumber(2, timePicker.getCurrentMinute()));
		editText.setText(builder.toString());
		dialog.dismiss();
	}
}
