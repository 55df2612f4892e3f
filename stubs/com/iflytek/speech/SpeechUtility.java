package com.iflytek.speech;

import android.content.Context;

/**
 * A plain stand-in, for this build, of the speech SDK's utility: where the speech component can be
 * downloaded when a module fails to start. This device has no download address to give.
 */
public class SpeechUtility {

	public interface RequestComponentUrlListener {
		void onResult(String url, int errorCode);
	}

	private static SpeechUtility utility;

	public static synchronized SpeechUtility getUtility(Context context) {
		if (utility == null) {
			utility = new SpeechUtility();
		}
		return utility;
	}

	public void requestComponentUrl(ISpeechModule module, RequestComponentUrlListener listener) {
		listener.onResult("", SpeechRecognizer.ERROR_NO_SERVICE);
	}
}
