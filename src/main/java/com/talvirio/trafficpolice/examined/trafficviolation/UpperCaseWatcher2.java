/*
 * Upper-cases plateInput as the user types and keeps the cursor where it was.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 转大写监听器
 */
class UpperCaseWatcher2 implements TextWatcher {

	UpperCaseWatcher2(IllegalRetrievePasswordActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Detaching first stops setText from calling this watcher again in a loop. The cursor
		// position is read before setText moves it, and the watcher is reattached afterwards.
		activity.plateInput.removeTextChangedListener(this);
		int position = activity.plateInput.getSelectionStart();
		activity.plateInput.setText(s.toString().toUpperCase());
		activity.plateInput.setSelection(position);
		activity.plateInput.addTextChangedListener(this);
	}
	
	final IllegalRetrievePasswordActivity activity;
}
