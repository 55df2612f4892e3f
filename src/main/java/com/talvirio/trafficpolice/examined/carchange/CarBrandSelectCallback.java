/*
 * Handles a pick from the secondaryPicker by writing the chosen entry's name into chandiText,
 * colouring it #2a9cdd so it stands out from the placeholder, and closing the picker. City picks
 * are ignored.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.graphics.Color;
import android.view.View;

import com.talvirio.trafficpolice.examined.dialog.CarSelectListener;
import com.talvirio.trafficpolice.examined.entity.CarInfo;

class CarBrandSelectCallback implements CarSelectListener {
    final InputCarInfoCarChangeActivity activity;

    CarBrandSelectCallback(InputCarInfoCarChangeActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty, because this listener reacts only to onCarSelected.
     */
    @Override
    public void onCityPicked(String str) {

    }

    @Override
    public void onCarSelected(View v, CarInfo carinfo) {
        activity.chandiText.setText(carinfo.getName());
        activity.chandiText.setTextColor(Color.parseColor("#2a9cdd"));

        activity.secondaryPicker.dismiss();

    }
}
