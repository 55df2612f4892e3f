/*
 * Shows the opening screen of the licence change at required age business. The back button
 * finishes the screen, and agreed opens JSZActivityDriverLicenseInfo for a result. Whatever that
 * screen returns is passed with its result code to RequestLiuCheng.finithActivity, the same
 * hand-off the later check and send screens use. onResume and onPause report to MobileAgent for
 * time statistics.
 */
package com.talvirio.trafficpolice.activity.carManageService.GDNLJszBusiness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chinaMobile.MobileAgent;
import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.jszBusiness.JSZActivityDriverLicenseInfo;
import com.talvirio.trafficpolice.model.RequestLiuCheng;

public class GDNLJSZActivityBulingMotorVehicleLicense extends BaseActivity
		implements View.OnClickListener {
	private Button backButton;

	private ImageView helpImage;

	private TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.ui_motor_vehicle_business_main);
		this.initViews();
	}

	/**
	 * Needs setContentView to have run first; both the back button and the help image report to
	 * this activity's onClick.
	 */
	void initViews() {
		backButton = (Button) this.findViewById(R.id.btn_title_back);
		backButton.setOnClickListener(this);
		helpImage = (ImageView) this.findViewById(R.id.iv_jdc_bussiness_title);
		helpImage.setOnClickListener(this);
		titleText = (TextView) this.findViewById(R.id.tv_title);
		titleText.setText("达到规定年龄换证");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_title_back:// 返回
			finish();
			break;
		case R.id.iv_jdc_bussiness_title:// 帮助
			// onHelpClicked has an empty body, so a help tap has no effect.
			onHelpClicked();
			break;
		}
	}

	/**
	 * Starts the licence info screen for a result under REQUEST_CODE, the same code
	 * onActivityResult passes to finithActivity.
	 */
	public void agreed(View view) {
		Intent intent = new Intent(this.getApplicationContext(),
				JSZActivityDriverLicenseInfo.class);
		// Names GDNLJSZActivitySubmitInfo for the info screen to read from its extras.
		intent.putExtra("activityName", "GDNLJSZActivitySubmitInfo");

		this.startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// The fixed code REQUEST_CODE is passed whatever requestCode arrived, so every returning
		// screen is handled the same way.
		RequestLiuCheng.finithActivity(this,
				RequestLiuCheng.REQUEST_CODE, resultCode);
	}

	public void onHelpClicked() {

	}

	@Override
	protected void onResume() {

		super.onResume();
		MobileAgent.onResume(this);// MobileAgent统计代码,统计时长
	}

	/*
	 * 页面停止
	 * 
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		// Pairs with MobileAgent.onResume so the counted time covers only the span the screen is
		// in front.
		super.onPause();
		MobileAgent.onPause(this);// MobileAgent统计代码,统计时长

	}
}
