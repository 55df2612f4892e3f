package com.iflytek.speech;

/**
 * A plain stand-in, for this build, of the speech SDK's initialisation callback: code 0 when the
 * module is ready.
 */
public interface InitListener {
	void onInit(ISpeechModule module, int code);
}
