/*
 * Handles a tap on a date row. It reads the row's text, shows it in the date field, dismisses the
 * picker and passes the same text to onDateSelected.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

class ReservationAddressItemClickListener implements AdapterView.OnItemClickListener {
	ReservationAddressItemClickListener(ReservationAddressActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TextView tv=(TextView)view.findViewById(R.id.dialog_item_text1);
		// The text is trimmed on both reads so the field and the callback receive identical
		// values.
		activity.dateText.setText(tv.getText().toString().trim());
		activity.datePickerDialog.dismiss();
		activity.onDateSelected(tv.getText().toString().trim());
	}
	
	final ReservationAddressActivity activity;
}
