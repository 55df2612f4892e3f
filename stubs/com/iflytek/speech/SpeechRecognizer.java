package com.iflytek.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A plain stand-in, for this build, of the speech SDK's recognizer (the device's speech service,
 * which is not rebuilt). This device has no microphone: a listening session begins, ends and
 * reports that no speech was heard.
 */
public class SpeechRecognizer implements ISpeechModule {
	/** No speech service on this device. */
	public static final int ERROR_NO_SERVICE = 21001;
	/** Nothing was heard. */
	public static final int ERROR_NO_SPEECH = 10118;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public SpeechRecognizer(Context context, final InitListener listener) {
		if (listener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onInit(SpeechRecognizer.this, 0);
				}
			});
		}
	}

	public int startListening(final RecognizerListener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onBeginOfSpeech();
				listener.onEndOfSpeech();
				listener.onError(ERROR_NO_SPEECH);
			}
		});
		return 0;
	}

	public void stopListening(RecognizerListener listener) {
	}

	/** Ends this handle: callbacks not yet delivered are dropped. */
	public boolean destroy() {
		handler.removeCallbacksAndMessages(null);
		return true;
	}
}
