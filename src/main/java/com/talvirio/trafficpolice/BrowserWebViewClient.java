/*
 * Keeps BrowserWapActivity's progress bar in step with page loads: it is shown when a page starts
 * and hidden when it finishes, and then focus goes back to the web view.
 */
package com.talvirio.trafficpolice;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BrowserWebViewClient extends WebViewClient {
    final BrowserWapActivity activity;

    public BrowserWebViewClient(BrowserWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returns the base class result, so the WebView's default handling decides how each link
        // is loaded.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
        // Focus is requested after the bar is hidden, so input goes to the page once loading ends.
        activity.webView.requestFocus();
    }
}
