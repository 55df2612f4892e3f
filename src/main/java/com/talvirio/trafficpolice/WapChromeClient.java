/*
 * Chrome client for AppWapActivity that copies page-load progress into the activity's progress bar
 * and answers geolocation prompts with a confirmation dialog. The dialog helper is static so that
 * BrowserChromeClient can reuse it.
 */
package com.talvirio.trafficpolice;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WapChromeClient extends WebChromeClient {
    final AppWapActivity activity;

    public WapChromeClient(AppWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        askForLocation(activity, origin, callback);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    /** Asks the user whether the page at origin may have the location, and answers callback. */
    public static void askForLocation(Context context, String origin, GeolocationPermissions.Callback callback) {
        // OK grants access and Cancel denies it, both with retain set to false, so the origin is
        // asked again next time. The dialog is not cancelable, so Back cannot close it without an
        // answer.
        new AlertDialog.Builder(context)
                .setMessage(origin + " 请求获取您的位置信息")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.invoke(origin, true, false))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.invoke(origin, false, false))
                .setCancelable(false)
                .show();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }
}
