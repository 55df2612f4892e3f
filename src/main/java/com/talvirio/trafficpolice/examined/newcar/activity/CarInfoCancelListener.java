/*
 * Cancel handler for the car-info screen; a click finishes InputCarInfoActivity directly, with no
 * confirmation and no result set.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

class CarInfoCancelListener implements android.view.View.OnClickListener
  {
    final InputCarInfoActivity activity;

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }

    CarInfoCancelListener(InputCarInfoActivity activity)
    {
        this.activity = activity;
    }
  }
