package com.iflytek.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A plain stand-in, for this build, of the speech SDK's synthesizer (the device's speech service,
 * which is not rebuilt). It starts at once and "speaks" silently: each text gets the begin and
 * completed callbacks on the main thread.
 */
public class SpeechSynthesizer implements ISpeechModule {
	private final Handler handler = new Handler(Looper.getMainLooper());

	public SpeechSynthesizer(Context context, final InitListener listener) {
		if (listener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onInit(SpeechSynthesizer.this, 0);
				}
			});
		}
	}

	/** Speaking is silent and ends at once, so nothing is ever being spoken. */
	public boolean isSpeaking() {
		return false;
	}

	public int stopSpeaking(SynthesizerListener listener) {
		return 0;
	}

	public int startSpeaking(String text, final SynthesizerListener listener) {
		if (listener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onSpeakBegin();
					listener.onCompleted(0);
				}
			});
		}
		return 0;
	}

	/** Ends this handle: callbacks not yet delivered are dropped. */
	public boolean destroy() {
		handler.removeCallbacksAndMessages(null);
		return true;
	}
}
