/*
 * Shows the household-registration guide as a web page in a WebView, with JavaScript turned on and
 * back and forward buttons wired to the WebView's own history. Custom WebView and Chrome clients
 * are installed before the page loads. The static activityStack is shared with
 * AdministrationConsultNextActivity, which adds itself to it in onCreate and removes itself in
 * onDestroy.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.HttpUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * 户政业务咨询：在网页中浏览户政业务办理指南
 */
public class AdministrationConsultActivity extends BaseActivity implements View.OnClickListener {
	/** 户政咨询网页 */
	static final String CONSULT_URL = HttpUrl.huzheng_server + "/itms-api/hzzx/index.html";
	/** 咨询流程中打开的页面，“退出”时一并关闭 */
	static List<Activity> activityStack = new ArrayList<Activity>();
	WebView webView;
	ProgressBar progressBar;
	ImageButton backButton;
	ImageButton forwardButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consult_administration);
		webView = (WebView) findViewById(R.id.webView);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		backButton = (ImageButton) findViewById(R.id.backButton);
		forwardButton = (ImageButton) findViewById(R.id.forwardButton);
		backButton.setOnClickListener(this);
		forwardButton.setOnClickListener(this);
		// JavaScript and both clients are set up before loadUrl, so the very first page load
		// already uses them.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new AdministrationConsultWebViewClient(this));
		webView.setWebChromeClient(new AdministrationConsultWebChromeClient(this));
		webView.loadUrl(CONSULT_URL);
	}

	@Override
	public void onClick(View v) {
		// Each button acts only when the WebView has history in that direction; otherwise the tap
		// does nothing.
		if (v.getId() == R.id.backButton && webView.canGoBack()) {
			webView.goBack();
		} else if (v.getId() == R.id.forwardButton && webView.canGoForward()) {
			webView.goForward();
		}
	}
}
