/*
 * Opens ChooseCardTypeActivity for a result under request code 11, so the result comes back
 * through InputCarInfoActivity's onActivityResult with that code.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.content.Intent;
import android.view.View;

class CardTypeOpenListener implements android.view.View.OnClickListener
  {
    final InputCarInfoActivity activity;

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, ChooseCardTypeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, 11);
    }

    CardTypeOpenListener(InputCarInfoActivity activity)
    {
        this.activity = activity;
    }
  }
