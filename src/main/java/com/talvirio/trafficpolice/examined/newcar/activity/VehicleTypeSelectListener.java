/*
 * Writes the picked string to the activity's vehicleKind and displays it in vehicleTypeText in
 * #2a9cdd. The activity is reached through the click listener that opened the dialog.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.content.DialogInterface;
import android.graphics.Color;

class VehicleTypeSelectListener implements android.content.DialogInterface.OnClickListener
  {
    final VehicleTypeClickListener clickListener;
    private final String carTypeArr[];

    @Override
    public void onClick(DialogInterface dialog, int i)
    {
        // i is an index into carTypeArr, the array that built the dialog's items.
        clickListener.activity.vehicleKind = carTypeArr[i];
        clickListener.activity.vehicleTypeText.setText(clickListener.activity.vehicleKind);
        clickListener.activity.vehicleTypeText.setTextColor(Color.parseColor("#2a9cdd"));
    }

    VehicleTypeSelectListener(VehicleTypeClickListener clickListener, String carTypeArr[])
    {
        this.clickListener = clickListener;
        this.carTypeArr = carTypeArr;
    }
  }
