/*
 * Copies the date chosen in the picker into the submit form's pickedYear, pickedMonth and
 * pickedDay fields, then writes it into the form's third row as year-month-day text.
 */
package com.talvirio.trafficpolice.activity.carManageService.jszBusiness;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
	private final JSZActivitySubmitInfo	owner;

	DateSetListener(JSZActivitySubmitInfo activitySubmitInfo) {
		this.owner = activitySubmitInfo;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		owner.pickedYear = year;
		owner.pickedMonth = monthOfYear;
		owner.pickedDay = dayOfMonth;
		TextView lose_time = (TextView) owner.formAdapter.getViews().get(2);
		// The picker's month is zero-based, so one is added for display: monthOfYear 2 and day 5
		// show as "Y-3-5", with no zero padding.
		lose_time.setText(owner.pickedYear + "-" + (owner.pickedMonth + 1) + "-" + owner.pickedDay);
	}
}
