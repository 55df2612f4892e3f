/*
 * Shows the page of the model passed under "hd": its title in the header text and its URL in a
 * WebView with JavaScript enabled, with page handling given to WebViewUrlClient.
 */
package com.talvirio.trafficpolice;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.talvirio.trafficpolice.model.HuoDongInfoModel;

/**
 * 活动页面：显示活动（intent中的"hd"）的标题和网页。
 */
public class WebViewActivity extends BaseActivity {

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_hd);
		TextView titleText = (TextView) findViewById(R.id.title_text);
		findViewById(R.id.button).setOnClickListener(new WebViewCloseClickListener(this));
		webView = (WebView) findViewById(R.id.id_webkit);
		webView.getSettings().setJavaScriptEnabled(true);
		// The client is set before loadUrl, so the first page load already goes through it.
		webView.setWebViewClient(new WebViewUrlClient(this));

		HuoDongInfoModel hd = (HuoDongInfoModel) getIntent().getSerializableExtra("hd");
		// Without the extra, the title stays blank and no page is loaded.
		if (hd != null) {
			titleText.setText(hd.title);
			webView.loadUrl(hd.url);
		}
	}
}
