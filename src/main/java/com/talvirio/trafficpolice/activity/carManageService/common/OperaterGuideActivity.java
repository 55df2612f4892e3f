/*
 * Shows the operation guide layout with a back button that finishes the activity.
 */
package com.talvirio.trafficpolice.activity.carManageService.common;

import android.os.Bundle;
import android.view.View;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;

/**
 * 操作指南页面：说明我的路线的用法。
 */
public class OperaterGuideActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.operater_guide);
		// The activity is its own listener, registered only on btn_back.
		findViewById(R.id.btn_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The only button is back.
		finish();
	}
}
