/*
 * Refreshes the remaining-character counter on every edit of the input field.
 */
package com.talvirio.trafficpolice.activity.disgruntled;

import android.text.Editable;
import android.text.TextWatcher;

class DisgruntledTextWatcher implements TextWatcher {
	final DisgruntledActivity activity;

	DisgruntledTextWatcher(DisgruntledActivity activity){
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		int remainCount;
		// Reads the whole current input rather than the callback's arguments, so it gives the same
		// result as DisgruntledCheckListener for the same text.
		remainCount=140-activity.contentText.getText().length()-1-activity.inputText.getText().length();
		activity.remainText.setText("还能输入"+remainCount+"个字");		
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {		
	}

	@Override
	public void afterTextChanged(Editable s) {		
	}

}
