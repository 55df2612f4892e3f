/*
 * Receives the outcome of an HttpPostTask: either the reply text or an error message.
 */
package com.talvirio.android.hightway.util;

public interface ResponseCallback {
	void onSuccess(String result);

	void onError(String error);
}
