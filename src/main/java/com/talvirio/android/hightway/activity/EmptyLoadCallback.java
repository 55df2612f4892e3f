/*
 * DownloadCallback whose success, failure and cancel callbacks all do nothing, so a download using
 * it has its outcome ignored.
 */
package com.talvirio.android.hightway.activity;

import com.talvirio.android.hightway.util.DownloadCallback;

class EmptyLoadCallback implements DownloadCallback {

	final HightwayActivity activity;
	
	// 构造函数
	EmptyLoadCallback(HightwayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String result) {
	}

	@Override
	public void onFailure() {
	}

	@Override
	public void onCancel() {
	}
}
