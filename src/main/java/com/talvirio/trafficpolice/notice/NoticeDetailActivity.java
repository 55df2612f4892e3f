/*
 * Shows one notice handed over by the list screens. It reads the NoticeInfo and heading from the
 * intent, fills in title, content and publish time, and closes on the back button.
 */
package com.talvirio.trafficpolice.notice;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.empty.NoticeInfo;

public class NoticeDetailActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageButton backButton;
	private TextView contentText;
	private TextView titleText,titleView;
	private TextView publishedText;
	private Context context;
	private NoticeInfo notice;
	private String titleName="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice_detail);
		context = this;
		titleName = getIntent().getStringExtra("title_name");
		// Put in as a Serializable extra by the list screens; initViews dereferences it, so the
		// extra must be present.
		notice = (NoticeInfo) getIntent().getSerializableExtra("NoticeInfo");
		initViews();
	}

	/**
	 * 获取视图及组件
	 */
	private void initViews() {
		titleView=(TextView)findViewById(R.id.notice_title);
		// "".endsWith(x) is true only when x is empty, so the heading is replaced only for a
		// non-empty title; a missing extra would make endsWith throw.
		if (!"".endsWith(titleName)) {
			titleView.setText(titleName);
		}
		backButton = (ImageButton) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);

		contentText = (TextView) findViewById(R.id.notice_content);
		contentText.setText(notice.getContent());

		titleText = (TextView) findViewById(R.id.notice_title_text);
		titleText.setText(notice.getTitle());

		publishedText = (TextView) findViewById(R.id.notice_published_text);
		publishedText.setText(notice.getPublished());

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Only the back button is handled; other ids do nothing.
		case R.id.back_btn:
			finish();
			break;
		}

	}

}
