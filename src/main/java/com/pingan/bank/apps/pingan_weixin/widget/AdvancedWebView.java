/*
 * WebView whose setListener stores an activity and a listener. It routes download requests to
 * onDownloadRequested with a guessed file name. onDestroy drops both references and destroys the
 * view.
 */
package com.pingan.bank.apps.pingan_weixin.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;

/**
 * 支付页面所用的WebView：把下载请求交给监听者，随页面销毁
 */
public class AdvancedWebView extends WebView {

	private Activity activity;
	private AdvancedWebView$Listener listener;

	public AdvancedWebView(Context context) {
		super(context);
	}

	public AdvancedWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListener(Activity activity, final AdvancedWebView$Listener listener) {
		this.activity = activity;
		this.listener = listener;
		// The download listener captures the listener parameter rather than the field, so clearing
		// the field in onDestroy does not detach it.
		setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition,
					String mimetype, long contentLength) {
				// guessFileName derives a name from Content-Disposition, the URL and MIME type,
				// e.g. a URL ending in report.pdf gives report.pdf.
				listener.onDownloadRequested(url, URLUtil.guessFileName(url, contentDisposition, mimetype),
						mimetype, contentDisposition,
						contentLength);
			}
		});
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	}

	/**
	 * Call once when done; the view cannot be used after destroy.
	 */
	public void onDestroy() {
		listener = null;
		activity = null;
		destroy();
	}
}
