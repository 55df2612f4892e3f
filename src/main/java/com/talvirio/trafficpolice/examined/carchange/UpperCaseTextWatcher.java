/*
 * Text watcher that rewrites an EditText's content in upper case as the user types, keeping the
 * cursor where it was.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class UpperCaseTextWatcher implements TextWatcher {
    final CarChangeOutActivity activity;
    private final EditText editText;

    UpperCaseTextWatcher(CarChangeOutActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The watcher detaches first because setText fires watchers again; without this, each call
        // would re-enter onTextChanged without end.
        this.editText.removeTextChangedListener(this);
        int cursorPosition = this.editText.getSelectionStart();
        this.editText.setText(s.toString().toUpperCase());
        // setText resets the selection, so the position saved before it is put back.
        this.editText.setSelection(cursorPosition);
        this.editText.addTextChangedListener(this);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
    }
}
