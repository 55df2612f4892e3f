/*
 * Finishes the business guide activity on click, whichever view the listener is attached to.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.view.View;

class BusinessGuideCloseListener implements View.OnClickListener {
	final ActivityBusinessGuide activity;
	
	BusinessGuideCloseListener(ActivityBusinessGuide activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
