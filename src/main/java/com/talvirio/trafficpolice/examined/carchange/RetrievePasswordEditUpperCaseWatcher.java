/*
 * Forces the watched EditText to upper case as the user types. onTextChanged removes itself,
 * rewrites the text in upper case, restores the cursor, and adds itself back. This keeps the
 * setText call from triggering the watcher again. The other two callbacks do nothing.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 找回密码界面输入框转大写监听
 */
class RetrievePasswordEditUpperCaseWatcher implements TextWatcher {
    private final EditText editText;
    final RetrievePasswordActivity activity;

    RetrievePasswordEditUpperCaseWatcher(RetrievePasswordActivity activity,
                                                EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        editText.removeTextChangedListener(this);
        // Read before setText so the cursor can be put back; typing "ab1" with the cursor at 3
        // leaves "AB1" with the cursor still at 3.
        int index = editText.getSelectionStart();
        editText.setText(s.toString().toUpperCase());
        editText.setSelection(index);
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
