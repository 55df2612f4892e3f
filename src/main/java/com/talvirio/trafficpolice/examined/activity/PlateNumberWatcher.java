/*
 * Text watcher for the plate input on ExaminedInfoActivity. It rewrites the typed text in upper
 * case through a three-pass clear-and-append cycle. It also shows or hides serialLayout and
 * serialLabel, depending on the prefix of the province text plus the plate.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PlateNumberWatcher implements TextWatcher {

    int state;

    String regCode;

	final ExaminedInfoActivity activity;

	PlateNumberWatcher(ExaminedInfoActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @SuppressLint("DefaultLocale")
	@Override
    public void afterTextChanged(Editable s) {
        String plate = s.toString();
        // carNumber is built from the text as it stands when this pass starts. The nested passes
        // triggered by clear() and append() finish first, so the visibility chosen by the
        // outermost call, which uses the text as typed, is the one that stays. That is why the
        // lower-case prefixes are matched as well.
        String carNumber = activity.provinceText.getText().toString().trim()
                + plate;
        // 先清空再追加大写文本，state 用于跳过由此引起的再次回调
        if (state == 0) {
            regCode = s.toString().toUpperCase();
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
        if (carNumber.startsWith("粤A") || carNumber.startsWith("粤a")
                || carNumber.startsWith("粤O") || carNumber.startsWith("粤o")) {
            activity.serialLayout.setVisibility(View.GONE);
            activity.serialLabel.setVisibility(View.GONE);
        } else {
            activity.serialLabel.setVisibility(View.VISIBLE);
            activity.serialLayout.setVisibility(View.VISIBLE);
        }
    }
}
