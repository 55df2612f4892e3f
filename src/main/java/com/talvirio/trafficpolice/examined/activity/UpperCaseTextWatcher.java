/*
 * Upper-casing text watcher for ExaminedInfoActivity fields. Each edit runs three passes, tracked
 * by state, that clear the text and append the upper-case copy held in regCode.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.text.Editable;
import android.text.TextWatcher;

class UpperCaseTextWatcher implements TextWatcher {

    int state;

    String regCode;

	final ExaminedInfoActivity activity;

	UpperCaseTextWatcher(ExaminedInfoActivity activity) {
		this.activity = activity;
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
			// Empty text leaves state at 0, so no append pass follows.
			if (s.toString().equals("")) {
				state = 0;
			} else {
				state = 1;
			}
			s.clear();
		} else if (state == 1) {
			state = 2;

			s.append(regCode);
		} else {
			state = 0;
		}

	}
}
