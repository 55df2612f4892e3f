/*
 * Click listener that opens the WheelEditText's picker on every tap.
 */
package com.talvirio.trafficpolice.widget;

import android.view.View;

class WheelClickListener implements View.OnClickListener {
    final WheelEditText text;
    
    WheelClickListener(WheelEditText text) {
        this.text = text;
    }
    
    @Override
    public void onClick(View view) {
        text.showPicker();
    }
}
