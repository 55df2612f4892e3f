/*
 * Upper-cases the activity's plateNumberEdit as the user types, reading that field afresh on each
 * change. Removing itself before setText and adding itself back afterwards keeps the rewrite from
 * re-entering onTextChanged.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 找回密码界面号牌输入转大写监听
 */
class RetrievePasswordUpperCaseWatcher implements TextWatcher {
    final RetrievePasswordActivity activity;

    RetrievePasswordUpperCaseWatcher(RetrievePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        activity.plateNumberEdit.removeTextChangedListener(this);
        // Cursor position is taken before setText so it can be restored once the text is replaced.
        int index = activity.plateNumberEdit.getSelectionStart();
        activity.plateNumberEdit.setText(s.toString().toUpperCase());
        activity.plateNumberEdit.setSelection(index);
        activity.plateNumberEdit.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
