/*
 * Starts ChooseUseNatureActivity for a result under request code 11, so the chosen code and name
 * return to InputApplyInfoActivity's onActivityResult as extras.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.content.Intent;
import android.view.View;

class UseNatureOpenListener implements android.view.View.OnClickListener
  {
    final InputApplyInfoActivity activity;

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, ChooseUseNatureActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, 11);
    }

    UseNatureOpenListener(InputApplyInfoActivity activity)
    {
        this.activity = activity;
    }
  }
