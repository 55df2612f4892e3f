/*
 * Keeps the plate EditText on the vehicle-info screen in upper case, rewriting each change and
 * restoring the cursor.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class InputCarInfoPlateWatcher implements TextWatcher {
    final InputCarInfoCarChangeActivity activity;

    private final EditText editText;

    InputCarInfoPlateWatcher(InputCarInfoCarChangeActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The watcher is removed while setText runs and then put back. Otherwise the rewrite would
        // call onTextChanged again and loop.
        this.editText.removeTextChangedListener(this);
        // The cursor is read before setText, which resets the selection.
        int position = this.editText.getSelectionStart();
        String text = s.toString().toUpperCase();
        this.editText.setText(text);
        this.editText.setSelection(position);
        this.editText.addTextChangedListener(this);
    }

    public void afterTextChanged(Editable s) {
    }
}
