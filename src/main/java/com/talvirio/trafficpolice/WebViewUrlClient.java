/*
 * Web view client for WebViewActivity that loads each requested URL in the same view and returns
 * true to mark the navigation as handled.
 */
package com.talvirio.trafficpolice;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewUrlClient extends WebViewClient {
    final WebViewActivity activity;

    WebViewUrlClient(WebViewActivity activity) {
        this.activity = activity;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
