/*
 * Callbacks for page start, finish, error, download and external-page events; AdvancedWebView
 * calls only onDownloadRequested, from its download listener.
 */
package com.pingan.bank.apps.pingan_weixin.widget;

import android.graphics.Bitmap;

/**
 * AdvancedWebView的页面事件回调
 */
public interface AdvancedWebView$Listener {
	void onPageStarted(String url, Bitmap favicon);

	void onPageFinished(String url);

	void onPageError(int errorCode, String description, String failingUrl);

	void onDownloadRequested(String url, String suggestedFilename, String mimeType,
			String contentDescription, long contentLength);

	void onExternalPageRequest(String url);
}
