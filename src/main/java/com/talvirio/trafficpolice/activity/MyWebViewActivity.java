/*
 * Shows either a web page or an HTML string in a WebView, with the address, an optional title and
 * the mode taken from the launching intent's extras. onCreate attaches a ProgressChromeClient and
 * a ProgressWebViewClient. Both read this activity's progressBar and webView fields, so those
 * fields are assigned before any load starts. onClick maps back, forward, refresh and home
 * controls onto WebView navigation.
 */
package com.talvirio.trafficpolice.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.widget.TitleView;

public class MyWebViewActivity extends Activity implements
		android.view.View.OnClickListener {
	WebView webView;

	/**
	 * webview title
	 */
	private TitleView titleView;

	/**
	 * webview progress
	 */
	ProgressBar progressBar;

	/**
	 * webview url
	 */
	private String url;

	/**
	 * webview title
	 */
	private String title;

	/**
	 * wap url or data url
	 */
	private boolean isWap = true;

	/**
	 * Created when the activity is constructed. It only touches progressBar once the WebView
	 * reports progress, and by then onCreate has assigned the bar.
	 */
	ProgressChromeClient chromeClient = new ProgressChromeClient(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		progressBar = (ProgressBar) findViewById(R.id.pb_progress);
		titleView = (TitleView) findViewById(R.id.tilte_top);
		webView = (WebView) findViewById(R.id.wv_protocol);
		webView.setWebChromeClient(chromeClient);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ProgressWebViewClient(this));

		// With no extras nothing is loaded, and the title keeps its layout default.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			url = extras.getString("url");
			title = extras.getString("title");
			// When the flag is false, the "url" extra holds HTML markup rather than an address. A
			// missing flag counts as true.
			isWap = extras.getBoolean("isWap", true);

			if (title != null && !"".equals(title)) {

				titleView.setTilte(title);
			}

			if (isWap) {
				webView.loadUrl(url);
			} else {
				// With a null base URL and a null history URL, the markup is rendered as UTF-8
				// text/html.
				webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8",
						null);
			}
		}

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.wv_back:

			if (webView.canGoBack()) {
				webView.goBack();
			}
			break;

		case R.id.wv_forward:

			if (webView.canGoForward()) {
				webView.goForward();
			}
			break;

		case R.id.wv_refresh:

			webView.reload();
			break;
		case R.id.wv_home:
			// Home goes back to the value read from the intent.
			webView.loadUrl(url);
			break;

		default:
			break;
		}
	}
}
