/*
 * Dismisses the loading dialog when playback fails. Returning false tells MediaPlayer the error
 * was not handled, so it goes on to call the completion listener.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.media.MediaPlayer;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final PlayVideoActivity activity;

	public boolean onError(MediaPlayer mediaplayer, int what, int extra) {
		activity.loadingDialog.dismiss();
		return false;
	}

	VideoErrorListener(PlayVideoActivity hostActivity) {
		super();
		activity = hostActivity;
	}
}
