/*
 * Text watcher that rewrites a field's input in upper case by clearing it and then appending an
 * upper-cased copy.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.text.Editable;
import android.text.TextWatcher;

class UpperCaseInputWatcher implements TextWatcher {

    int state;

    String regCode;

	final android.app.Activity activity;

	UpperCaseInputWatcher(android.app.Activity examinedinfoactivity) {
		this.activity = examinedinfoactivity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// 先清空再追加大写文本，state 用于跳过由此引起的再次回调
		if (state == 0) {
			regCode = s.toString().toUpperCase();
			if (s.toString().equals("")) {
				state = 0;
			} else {
				state = 1;
			}
			// For input "ab", this pass keeps "AB" and sets state 1. clear() re-enters at state 1,
			// appends "AB" and sets state 2, and that append re-enters once more and resets state
			// to 0.
			s.clear();
		} else if (state == 1) {
			state = 2;

			s.append(regCode);
		} else {
			state = 0;
		}

	}
}
