/*
 * Forces the plate EditText on the shift-to screen into upper case as the user types, and restores
 * the cursor after each rewrite.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class CarOwnerShiftPlateWatcher implements TextWatcher {
    final CarOwnerShiftToActivity activity;

    private final EditText editText;

    CarOwnerShiftPlateWatcher(CarOwnerShiftToActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Removing this watcher before setText and adding it back afterwards stops the rewrite
        // from calling onTextChanged again.
        this.editText.removeTextChangedListener(this);
        // The cursor is saved first, since setText resets the selection.
        int position = this.editText.getSelectionStart();
        String text = s.toString().toUpperCase();
        this.editText.setText(text);
        this.editText.setSelection(position);
        this.editText.addTextChangedListener(this);
    }

    public void afterTextChanged(Editable s) {
    }
}
