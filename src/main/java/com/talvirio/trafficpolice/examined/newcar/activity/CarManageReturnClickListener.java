package com.talvirio.trafficpolice.examined.newcar.activity;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2;

class CarManageReturnClickListener implements android.view.View.OnClickListener
  {
    final ApplyInfoSureActivity activity;

    @Override
    public void onClick(View view)
    {
        // The dialog is dismissed before its activity finishes. After that, the main
        // car-management screen is brought to the front.
        activity.messageDialog.dismiss();
        activity.finish();
        Intent intent = new Intent(activity, CarManageServerMainActivity2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }

    CarManageReturnClickListener(ApplyInfoSureActivity activity)
    {
        this.activity = activity;
    }
  }
