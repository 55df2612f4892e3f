/*
 * Keeps a plate EditText in upper case while the user types. Each change is rewritten with
 * toUpperCase, and the cursor is put back where it was.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class CarOwnerPlateWatcher implements TextWatcher {
    final CarOwnerActivity activity;

    private final EditText editText;

    CarOwnerPlateWatcher(CarOwnerActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The watcher is detached during setText. Otherwise setText would call onTextChanged again
        // and loop without end.
        this.editText.removeTextChangedListener(this);
        // The cursor position is read before setText, because setText moves the selection.
        int position = this.editText.getSelectionStart();
        String text = s.toString().toUpperCase();
        this.editText.setText(text);
        this.editText.setSelection(position);
        this.editText.addTextChangedListener(this);
    }

    public void afterTextChanged(Editable s) {
    }
}
