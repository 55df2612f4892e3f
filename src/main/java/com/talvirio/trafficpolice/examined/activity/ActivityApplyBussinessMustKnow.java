/*
 * Shows the must-read notice before an inspection booking and lets the user agree to it.
 * initContents builds five text lines: black plain text alternates with lines that carry click
 * listeners. initView passes that list to the custom view. onCreate must run initContents before
 * initView, or populateTexts would receive a null list.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import com.talvirio.trafficpolice.model.TextContent;
import com.talvirio.trafficpolice.widget.BusinessMustKnowView;

import java.util.ArrayList;
import java.util.List;

public class ActivityApplyBussinessMustKnow extends Activity {

	private List<TextContent> textContents;
	private BusinessMustKnowView mustKnowView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_business_must_know);
		initContents();
		TrafficPoliceApplication.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		initView();
	}

	/**
	 * 从布局文件中得到相应的控件对象 初始化布局控件
	 */
	private void initView() {
		mustKnowView = (BusinessMustKnowView) findViewById(R.id.bus_must_know_view);
		mustKnowView.populateTexts(textContents);
	}
	
	/**
	 * 初始化业务办理必读所需要的内容字符串及其颜色或监听器
	 */
	private void initContents() {
		textContents = new ArrayList<TextContent>();
		TextContent tc;
		tc = new TextContent(getString(R.string.business_must_know_line1), "#000000");
		textContents.add(tc);
		tc = new TextContent(getString(R.string.business_must_know_line2),
				new MustKnowSampleListener(this));
		textContents.add(tc);
		tc = new TextContent(getString(R.string.business_must_know_line3), "#000000");
		textContents.add(tc);
		tc = new TextContent(getString(R.string.business_must_know_line4),
				new OpenServiceStationListener(this));
		textContents.add(tc);
		tc = new TextContent(getString(R.string.business_must_know_line5), "#000000");
		textContents.add(tc);
	}

	/**
	 * 点击同意按钮时进入检验信息界面
	 * 
	 * @param v 被点击的控件
	 */
	public void agreed(View v) {

		// Starts the next screen without finishing this one, so pressing back returns to the
		// notice.
		Intent intent = new Intent(this, ExaminedInfoActivity.class);

		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
