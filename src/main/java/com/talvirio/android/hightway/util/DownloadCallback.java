/*
 * Callback for the three outcomes of a download: success with a file path, failure, or
 * cancellation.
 */
package com.talvirio.android.hightway.util;

public interface DownloadCallback {

	public void onSuccess(String filePath);

	public void onFailure();

	public void onCancel();
}
