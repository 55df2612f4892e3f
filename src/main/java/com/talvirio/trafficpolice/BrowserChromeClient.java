/*
 * Chrome client for BrowserWapActivity. It answers geolocation prompts through the shared dialog
 * in WapChromeClient.askForLocation and pushes page-load progress into the activity's progress
 * bar.
 */
package com.talvirio.trafficpolice;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class BrowserChromeClient extends WebChromeClient {
    final BrowserWapActivity activity;

    public BrowserChromeClient(BrowserWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // This only shows the dialog; the callback is answered later, when the user taps one of
        // its buttons.
        WapChromeClient.askForLocation(activity, origin, callback);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }
}
