/*
 * On click, validates the apply-info form and, only if it passes, opens ReservationAddressActivity
 * with the collected SubmitCarInfo under "submitcarinfo", the key that activity reads in onCreate.
 * The user action is reported after the start, so failed validation reports nothing.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.emodle.EUserAction;

class ReservationNextClickListener implements android.view.View.OnClickListener
  {
    final InputApplyInfoActivity activity;

    @Override
    public void onClick(View view)
    {
        if (activity.validateInput())
        {
            Intent intent = new Intent(activity, ReservationAddressActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("submitcarinfo", activity.collectSubmitInfo());
            activity.startActivity(intent);
            ActionReporter.getInstance(activity).postUserAction(EUserAction._98251008.getNumber());
        }
    }

    ReservationNextClickListener(InputApplyInfoActivity activity)
    {
        this.activity = activity;
    }
  }
