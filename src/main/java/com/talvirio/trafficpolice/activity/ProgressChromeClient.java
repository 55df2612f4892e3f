/*
 * Copies WebView load progress into the hosting activity's progress bar, and passes geolocation
 * prompts to WapChromeClient.askForLocation before the default handling runs.
 */
package com.talvirio.trafficpolice.activity;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.talvirio.trafficpolice.WapChromeClient;

public class ProgressChromeClient extends WebChromeClient {
	final MyWebViewActivity activity;

	public ProgressChromeClient(MyWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		WapChromeClient.askForLocation(activity, origin, callback);
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {

		// newProgress is a percentage from 0 to 100 and is set directly on the bar.
		activity.progressBar.setProgress(newProgress);
		super.onProgressChanged(view, newProgress);
	}
}
