package com.iflytek.speech;

/**
 * A plain stand-in, for this build, of the speech SDK's recognition callbacks; apps extend Stub.
 */
public interface RecognizerListener {
	void onVolumeChanged(int volume);

	void onResult(RecognizerResult result, boolean isLast);

	void onError(int errorCode);

	void onBeginOfSpeech();

	void onEndOfSpeech();

	abstract class Stub implements RecognizerListener {
	}
}
