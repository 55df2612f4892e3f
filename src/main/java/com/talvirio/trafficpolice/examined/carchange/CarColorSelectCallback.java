/*
 * Handles a pick from the secondaryPicker by writing the chosen entry's name into plateTypeText,
 * colouring it #2a9cdd to show a value is set, and closing the picker. City picks do nothing.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.graphics.Color;
import android.view.View;

import com.talvirio.trafficpolice.examined.dialog.CarSelectListener;
import com.talvirio.trafficpolice.examined.entity.CarInfo;

class CarColorSelectCallback implements CarSelectListener {
    final InputCarInfoCarChangeActivity activity;

    CarColorSelectCallback(InputCarInfoCarChangeActivity activity) {
        this.activity = activity;
    }

    /**
     * Kept empty, since only the car selection matters for this field.
     */
    @Override
    public void onCityPicked(String str) {

    }

    @Override
    public void onCarSelected(View v, CarInfo carinfo) {
        activity.plateTypeText.setText(carinfo.getName());
        activity.plateTypeText.setTextColor(Color.parseColor("#2a9cdd"));
        activity.secondaryPicker.dismiss();
    }
}
