/*
 * Upper-cases an edit field's text as it is typed, using state to separate the user's edit from
 * the clear and append that it triggers itself.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

class PrefixUpperCaseWatcher implements TextWatcher {
	int state;

	String upperText;

	final TrafficViolationOrderActivity activity;

	PrefixUpperCaseWatcher(
			TrafficViolationOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint("DefaultLocale")
	public void afterTextChanged(Editable editable) {
		String editText = editable.toString();
		String numberStr = activity.cityView.getText().toString().trim()
				+ editText;

		// Trace for typing "a" with an Editable that calls back synchronously: state 0 saves "A"
		// and clears, the nested call in state 1 appends "A", and the call caused by that append
		// moves state 2 back to 0.
		if (state == 0) {
			upperText = editable.toString().toUpperCase();
			if (editable.toString().equals("")) {
				state = 0;
			} else {
				state = 1;
			}
			editable.clear();
		} else if (state == 1) {
			state = 2;
			editable.append(upperText);
		} else {
			state = 0;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s,
			int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s,
			int start, int before, int count) {
	}
}
