/*
 * Web view client for AppWapActivity that keeps link navigation inside the same web view. It
 * reports page start and finish to the activity's handler as messages 1 and 0, which show and hide
 * the progress bar.
 */
package com.talvirio.trafficpolice;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WapWebViewClient extends WebViewClient {
    final AppWapActivity activity;

    public WapWebViewClient(AppWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.handler.sendEmptyMessage(1);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.handler.sendEmptyMessage(0);
    }
}
