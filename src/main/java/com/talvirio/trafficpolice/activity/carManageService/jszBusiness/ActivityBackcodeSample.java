/*
 * Displays the driving-license receipt-number sample layout and finishes when its back button is
 * pressed.
 */
package com.talvirio.trafficpolice.activity.carManageService.jszBusiness;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;

/**
 * 驾驶证照片回执编号样例：只展示样例图片，返回键关闭。
 */
public class ActivityBackcodeSample extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_backcode_sample);
		Button closeButton = (Button) findViewById(R.id.back_btn);
		closeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The id check means any other view sharing this listener would be ignored.
		if (v.getId() == R.id.back_btn) {
			finish();
		}
	}
}
