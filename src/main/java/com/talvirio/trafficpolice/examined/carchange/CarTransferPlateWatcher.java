/*
 * Upper-cases the plate EditText on the transfer screen as the user types, and keeps the cursor
 * where it was.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class CarTransferPlateWatcher implements TextWatcher {
    final CarTransferActivity activity;

    private final EditText editText;

    CarTransferPlateWatcher(CarTransferActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Detaching the watcher while the text is replaced stops setText from calling
        // onTextChanged again in a loop.
        this.editText.removeTextChangedListener(this);
        // The cursor is saved before setText, which would otherwise move it.
        int position = this.editText.getSelectionStart();
        String text = s.toString().toUpperCase();
        this.editText.setText(text);
        this.editText.setSelection(position);
        this.editText.addTextChangedListener(this);
    }

    public void afterTextChanged(Editable s) {
    }
}
