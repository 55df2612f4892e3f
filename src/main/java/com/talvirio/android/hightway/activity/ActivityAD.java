package com.talvirio.android.hightway.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvirio.android.hightway.R;

/**
 * 广告详情: the ad that was tapped. IMAGEURL holds the ad's page (an address) or its text, which is
 * shown as it is.
 */
public class ActivityAD extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_layout_lib);
		ImageView backButton = (ImageView) findViewById(R.id.ivHeaderBack);
		backButton.setOnClickListener(this);
		TextView titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("广告");
		String content = getIntent().getStringExtra("IMAGEURL");
		WebView webView = (WebView) findViewById(R.id.webview);
		if (content != null && content.startsWith("http")) {
			webView.loadUrl(content);
		} else {
			webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
		}
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
