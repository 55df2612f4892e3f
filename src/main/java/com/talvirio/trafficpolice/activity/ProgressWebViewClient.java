/*
 * Shows the activity's progress bar while a page loads, then hides it and gives focus back to the
 * WebView when loading finishes. It also keeps every followed link inside the same WebView.
 */
package com.talvirio.trafficpolice.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProgressWebViewClient extends WebViewClient {
	final MyWebViewActivity activity;

	ProgressWebViewClient(MyWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {

		activity.progressBar.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {

		activity.progressBar.setVisibility(View.GONE);
		activity.webView.requestFocus();
		super.onPageFinished(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		// The link is loaded in this view, and returning true stops the system from handling it
		// any other way.
		view.loadUrl(url);
		return true;
	}
}
