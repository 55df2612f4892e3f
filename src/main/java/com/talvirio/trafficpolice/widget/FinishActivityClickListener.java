/*
 * Finishes the BusinessMustKnowView's context on click; that context must be an Activity, or the
 * cast throws.
 */
package com.talvirio.trafficpolice.widget;

import android.app.Activity;
import android.view.View;

class FinishActivityClickListener implements View.OnClickListener
{
	final BusinessMustKnowView businessView;
	
	FinishActivityClickListener(BusinessMustKnowView view)
	{
		businessView =  view;
	}
	
	
	@Override
	public void onClick(View v) 
	{
		((Activity)businessView.context).finish();
	}

}
