/*
 * Stores the chosen origin string in the activity's vehicleOrigin field and shows it in
 * vehicleOriginText, recoloured #2a9cdd to mark a picked value.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.content.DialogInterface;
import android.graphics.Color;

class VehicleOriginSelectListener implements android.content.DialogInterface.OnClickListener
  {
    final VehicleOriginClickListener clickListener;
    private final String carOriginArr[];

    @Override
    public void onClick(DialogInterface dialog, int i)
    {
        // i indexes carOriginArr, the array the dialog's items were built from, so it stays in
        // range.
        clickListener.activity.vehicleOrigin = carOriginArr[i];
        clickListener.activity.vehicleOriginText.setText(clickListener.activity.vehicleOrigin);
        clickListener.activity.vehicleOriginText.setTextColor(Color.parseColor("#2a9cdd"));
    }

    VehicleOriginSelectListener(VehicleOriginClickListener clickListener, String carOriginArr[])
    {
        this.clickListener = clickListener;
        this.carOriginArr = carOriginArr;
    }
  }
