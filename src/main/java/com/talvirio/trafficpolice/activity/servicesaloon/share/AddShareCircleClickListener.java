/*
 * Opens ShareCircleActivity from the AddShareCircleActivity it holds whenever the bound view is
 * clicked. No extras are passed, so the new screen receives nothing from this one.
 */
package com.talvirio.trafficpolice.activity.servicesaloon.share;

import android.content.Intent;
import android.view.View;

class AddShareCircleClickListener
    implements View.OnClickListener
{
	final AddShareCircleActivity activity;

    AddShareCircleClickListener(AddShareCircleActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
    	Intent intent = new Intent(activity,ShareCircleActivity.class);
    	activity.startActivity(intent);
    }
}
