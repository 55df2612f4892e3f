/*
 * Stores the picked date on the owner and writes row 1 as year-month-day. The picker's month is
 * zero-based, so 2010, 0, 5 becomes "2010-1-5", with no zero padding.
 */
package com.talvirio.trafficpolice.activity.carManageService.certifyJszBusiness;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final CertifyJSZActivitySubmitInfo owner;
	
	DateSetListener(CertifyJSZActivitySubmitInfo owner) {
		this.owner = owner;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int date) {
		owner.year = year;
		owner.month = month;
		owner.day = date;
		((TextView) owner.itemAdapter.getRowViews().get(1))
			.setText(new StringBuilder().append(owner.year).append("-")
			.append((owner.month + 1)).append("-").append(owner.day).toString());
	}
}
