/*
 * Click handler bound to a ViolationAdapter; its onClick takes no action when tapped.
 */
package com.talvirio.trafficpolice.adapter;

import android.view.View;

class ViolationClickListener implements android.view.View.OnClickListener {

	final ViolationAdapter adapter;

	ViolationClickListener(ViolationAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
	}
}
