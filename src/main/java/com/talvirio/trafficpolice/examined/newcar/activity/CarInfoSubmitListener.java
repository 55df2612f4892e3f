/*
 * Submits the car-info form on click. validateInput gates everything and buildCheckJson must
 * return non-null; only then is checkNetworkAndSubmit called, with a fresh retry counter starting
 * at 3 for that click.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

class CarInfoSubmitListener implements android.view.View.OnClickListener
  {
    final InputCarInfoActivity activity;

    @Override
    public void onClick(View view)
    {
        if (activity.validateInput())
        {
            JSONObject json = activity.buildCheckJson();
            if (json != null)
                activity.checkNetworkAndSubmit(json, new AtomicInteger(3));
        }
    }

    CarInfoSubmitListener(InputCarInfoActivity activity)
    {
        this.activity = activity;
    }
  }
