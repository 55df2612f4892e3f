package com.iflytek.speech;

/**
 * A plain stand-in, for this build, of the speech SDK's recognition result: the recognised words
 * as the JSON text that the app parses.
 */
public class RecognizerResult {
	private final String resultString;

	public RecognizerResult(String resultString) {
		this.resultString = resultString;
	}

	public String getResultString() {
		return resultString;
	}
}
