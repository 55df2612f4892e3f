/*
 * Displays the vehicle photo sample layout and closes itself when back_btn is tapped.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;

/**
 * 车辆照片及车辆识别代号样例：只展示样例图片，返回键关闭。
 */
public class ActivityCarSample extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_sample);
		Button closeButton = (Button) findViewById(R.id.back_btn);
		closeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only a click whose id is back_btn finishes; the activity listens on no other view here.
		if (v.getId() == R.id.back_btn) {
			finish();
		}
	}
}
