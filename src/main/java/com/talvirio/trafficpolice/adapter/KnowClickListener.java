/*
 * Click handler bound to a KnowAdapter; its onClick takes no action when the view is tapped.
 */
package com.talvirio.trafficpolice.adapter;

import android.view.View;

class KnowClickListener implements android.view.View.OnClickListener {

	final KnowAdapter knowAdapter;

	KnowClickListener(KnowAdapter KnowAdapter) {
		knowAdapter = KnowAdapter;
	}

	public void onClick(View v) {
	}
}
