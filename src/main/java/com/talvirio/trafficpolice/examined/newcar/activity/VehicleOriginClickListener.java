/*
 * Shows a list dialog built from the R.array.originlist strings. The same array goes to
 * VehicleOriginSelectListener, so a tapped index maps straight back to its string. The close
 * button has a null listener and only dismisses the dialog.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.app.AlertDialog;
import android.view.View;

import com.talvirio.trafficpolice.R;

class VehicleOriginClickListener implements android.view.View.OnClickListener
  {
    final InputCarInfoActivity activity;

    @Override
    public void onClick(View view)
    {
        String s[] = activity.getResources().getStringArray(R.array.originlist);
        (new AlertDialog.Builder(activity)).setTitle("\u9009\u62e9\u673A\u52A8\u8F66\u4EA7\u5730").setItems(s, new VehicleOriginSelectListener(this, s)).setPositiveButton("\u5173\u95ED", null).show();
    }

    VehicleOriginClickListener(InputCarInfoActivity activity)
    {
        this.activity = activity;
    }
  }
