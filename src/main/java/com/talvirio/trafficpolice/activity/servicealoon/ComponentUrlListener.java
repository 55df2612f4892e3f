/*
 * Receives the speech component's download URL that SpeechInitListener requests after a failed
 * init, logs it with the error code, and hands it to DownloadPromptRunnable on the UI thread.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.util.Log;

import com.iflytek.speech.SpeechUtility.RequestComponentUrlListener;

class ComponentUrlListener implements RequestComponentUrlListener
{
	final SpeechInitListener initListener;

	ComponentUrlListener(SpeechInitListener initListener)
	{
		this.initListener = initListener;
	}

	@Override
	public void onResult(String url, int errorcode)
	{
		Log.d("VOICE_TTSANDASR", "url = " + url + ", errorcode = " + errorcode);
		initListener.assistant.runOnUiThread(new DownloadPromptRunnable(this,
				url));
	}
}
