/*
 * Runnable that tears down AppWapActivity's web view: it clears focus, the cache with disk files,
 * history and form data, stops loading and destroys the view, which is unusable afterwards.
 */
package com.talvirio.trafficpolice;

class WapWebViewDestroyer implements Runnable {
    final AppWapActivity activity;

    WapWebViewDestroyer(AppWapActivity activity) {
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
