package com.iflytek.speech;

/**
 * A plain stand-in, for this build, of the speech SDK's synthesis callbacks; apps extend Stub.
 */
public interface SynthesizerListener {
	void onSpeakBegin();

	void onSpeakPaused();

	void onSpeakResumed();

	void onSpeakProgress(int progress);

	void onBufferProgress(int progress);

	void onCompleted(int code);

	abstract class Stub implements SynthesizerListener {
	}
}
