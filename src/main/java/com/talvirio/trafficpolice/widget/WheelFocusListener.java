/*
 * Opens the WheelEditText's picker when the field gains focus; losing focus does nothing.
 */
package com.talvirio.trafficpolice.widget;

import android.view.View;

class WheelFocusListener implements View.OnFocusChangeListener {
    final WheelEditText text;
    
    WheelFocusListener(WheelEditText text) {
        this.text = text;
    }
    
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            text.showPicker();
        }
    }
}
