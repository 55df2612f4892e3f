/*
 * Dismisses the player's loading dialog once the MediaPlayer reports it is prepared.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final PlayVideoActivity activity;

	public void onPrepared(MediaPlayer mp) {
		activity.loadingDialog.dismiss();
	}

	VideoPreparedListener(PlayVideoActivity hostActivity) {
		super();
		activity = hostActivity;
	}
}
