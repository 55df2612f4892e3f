/*
 * Connects the consult page's web view to the activity's progress bar and turns JavaScript alerts
 * into short toasts.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

class AdministrationConsultWebChromeClient extends WebChromeClient {

	final AdministrationConsultActivity activity;

	AdministrationConsultWebChromeClient(AdministrationConsultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setProgress(newProgress);
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		// Confirming the result lets the page script continue, and returning true tells the
		// WebView that no alert dialog is needed.
		result.confirm();
		return true;
	}
}
