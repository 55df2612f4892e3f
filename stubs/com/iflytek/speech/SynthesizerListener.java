package com.iflytek.speech;

/**
 * A plain stand-in of the speech SDK's synthesis listener for this build: the calls that a
 * synthesizer makes while it speaks a text. Stub is the base that the app's listeners extend.
 */
public interface SynthesizerListener {

	void onSpeakBegin();

	void onSpeakPaused();

	void onSpeakResumed();

	void onSpeakProgress(int progress);

	void onBufferProgress(int progress);

	void onCompleted(int code);

	/** The base that a listener extends, as with the SDK's service binding. */
	abstract class Stub implements SynthesizerListener {
	}
}
