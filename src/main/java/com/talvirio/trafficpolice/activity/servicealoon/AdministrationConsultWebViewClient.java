/*
 * Keeps navigation inside the consult activity's web view. It shows the progress bar while a page
 * loads, then hides it and switches the back and forward button icons to match the web view's
 * history.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvirio.trafficpolice.R;

class AdministrationConsultWebViewClient extends WebViewClient {

	final AdministrationConsultActivity activity;

	AdministrationConsultWebViewClient(AdministrationConsultActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Every link is loaded in the same web view, and returning true stops the system from
		// handing the URL elsewhere.
		activity.webView.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.progressBar.setVisibility(View.GONE);
		// 判断webView是不是处于可回退状态
		if (activity.webView.canGoBack()) {
			activity.backButton.setImageResource(R.drawable.btn_wap_back_normal);
		} else {
			activity.backButton.setImageResource(R.drawable.btn_wap_back_default);
		}

		if (activity.webView.canGoForward()) {
			activity.forwardButton.setImageResource(R.drawable.btn_wap_next_normal);
		} else {
			activity.forwardButton.setImageResource(R.drawable.btn_wap_next_default);
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	@SuppressLint("NewApi")
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Any SSL error cancels the load, so pages with certificate problems are not shown.
		handler.cancel();
	}
}
