/*
 * Click listener that starts a claims query by calling requestClaims on the QueryClaimsActivity it
 * was built with.
 */
package com.talvirio.trafficpolice.claims.activity;

import android.view.View;

class QueryButtonListener implements View.OnClickListener {
	final QueryClaimsActivity activity;

	QueryButtonListener(QueryClaimsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.requestClaims();
	}
}
