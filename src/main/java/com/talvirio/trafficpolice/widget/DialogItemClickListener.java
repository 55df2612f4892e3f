/*
 * Dialog click listener that copies the wheel adapter's current value into the WheelEditText,
 * whichever button or item index was clicked.
 */
package com.talvirio.trafficpolice.widget;

import android.content.DialogInterface;

import com.talvirio.trafficpolice.widget.wheel.WheelValueSource;

class DialogItemClickListener implements DialogInterface.OnClickListener {
    final WheelEditText text;
    private final WheelValueSource adapter;
    
    DialogItemClickListener(WheelEditText text, WheelValueSource adapter) {
        this.text = text;
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        text.setText(adapter.getValue());
    }
}
