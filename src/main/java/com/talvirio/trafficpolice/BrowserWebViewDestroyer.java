/*
 * Runnable that tears down BrowserWapActivity's web view: it clears focus, the cache including
 * disk files, history and form data, stops any load, then destroys the view, which must not be
 * used after run.
 */
package com.talvirio.trafficpolice;

class BrowserWebViewDestroyer implements Runnable {
    final BrowserWapActivity activity;

    BrowserWebViewDestroyer(BrowserWapActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.webView.clearFocus();
        activity.webView.clearCache(true);
        activity.webView.clearHistory();
        activity.webView.clearFormData();
        activity.webView.stopLoading();
        activity.webView.destroy();
    }
}
