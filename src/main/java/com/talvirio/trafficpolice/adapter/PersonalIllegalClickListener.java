/*
 * Click handler bound to a PersonalIllegalAdapter; its onClick takes no action, so tapping such a
 * view changes nothing.
 */
package com.talvirio.trafficpolice.adapter;

import android.view.View;

class PersonalIllegalClickListener implements android.view.View.OnClickListener {

	final PersonalIllegalAdapter adapter;

	PersonalIllegalClickListener(
			PersonalIllegalAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
	}
}
