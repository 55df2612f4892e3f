/*
 * Upper-cases an edit field's text by clearing it and appending the upper-cased copy, with state
 * telling its own nested callbacks apart from the user's edit.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.text.Editable;
import android.text.TextWatcher;

class UpperCaseWatcher implements TextWatcher {
	int state;

	String upperText;

	final TrafficViolationOrderActivity activity;

	UpperCaseWatcher(TrafficViolationOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start,
			int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable editable) {
		if (state == 0) {
			upperText = editable.toString().toUpperCase();
			if (editable.toString().equals("")) {
				state = 0;
			} else {
				state = 1;
			}
			// Clearing calls back in state 1, which appends upperText; that append calls back in
			// state 2, which resets to 0.
			editable.clear();
		} else if (state == 1) {
			state = 2;
			editable.append(upperText);
		} else {
			state = 0;
		}
	}
}
