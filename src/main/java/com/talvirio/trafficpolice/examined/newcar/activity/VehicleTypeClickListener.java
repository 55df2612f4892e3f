/*
 * Opens a list dialog of the R.array.vehicletypelist strings and hands that same array to
 * VehicleTypeSelectListener, so the tapped index selects the matching string. The close button
 * passes a null listener, so it only dismisses the dialog.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.app.AlertDialog;
import android.view.View;

import com.talvirio.trafficpolice.R;

class VehicleTypeClickListener implements android.view.View.OnClickListener
  {
    final InputCarInfoActivity activity;

    @Override
    public void onClick(View view)
    {
        String vehicleTypes[] = activity.getResources().getStringArray(R.array.vehicletypelist);
        (new AlertDialog.Builder(activity)).setTitle("\u9009\u62e9\u673a\u52A8\u8f66\u7c7b\u578B").setItems(vehicleTypes, new VehicleTypeSelectListener(this, vehicleTypes)).setPositiveButton("\u5173\u95ED", null).show();
    }

    VehicleTypeClickListener(InputCarInfoActivity activity)
    {
        this.activity = activity;
    }
  }
