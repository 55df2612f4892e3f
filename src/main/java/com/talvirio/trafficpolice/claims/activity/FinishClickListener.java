/*
 * Click listener that closes the QueryClaimsActivity it was built with by calling that activity's
 * finish method.
 */
package com.talvirio.trafficpolice.claims.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final QueryClaimsActivity activity;
	
	FinishClickListener(QueryClaimsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
