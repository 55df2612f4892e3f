/*
 * Click handler that closes the video player by finishing its activity.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.view.View;

class PlayVideoCloseListener implements View.OnClickListener {
	final PlayVideoActivity activity;

	public void onClick(View v) {
		activity.finish();
	}

	PlayVideoCloseListener(PlayVideoActivity hostActivity) {
		super();
		activity = hostActivity;
	}
}
