/*
 * Entry screen for submitting a driver's physical-condition certificate. The back button finishes
 * the screen and the photo view calls onReadMeClick. The agreed handler starts
 * JSZActivityDriverLicenseInfo with a fixed activity name. Results from that child go to
 * RequestLiuCheng.finithActivity. Resume and pause are reported to MobileAgent.
 */
package com.talvirio.trafficpolice.activity.carManageService.certifyJszBusiness;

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

/**
 * 提交驾驶人身体条件证明（不办理驾驶证一级页面）---首页
 */

public class CertifyJSZActivityBulingMotorVehicleLicense extends BaseActivity
		implements View.OnClickListener {

	private TextView titleView;// 主标题
	private Button backButton;// 主标题左側返回按鈕
	private ImageView photoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_certify_jsz_business_buyinvehicle);

		initViews();
	}

	void initViews() {
		backButton = (Button) findViewById(R.id.backBtn);
		backButton.setOnClickListener(this);

		photoView = (ImageView) findViewById(R.id.photo);
		photoView.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.customTitle);
		titleView.setText("提交驾驶人身体条件证明");

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.backBtn:// 返回
			finish();
			break;
		case R.id.photo:
			onReadMeClick();
			break;
		default:
			break;
		}
	}

	/**
	 * Public and taking a View, which is the signature Android requires for a layout onClick
	 * handler. It passes the fixed activityName CertifyJSZActivitySubmitInfo as an extra and uses
	 * the shared REQUEST_CODE, so the result comes back through onActivityResult below.
	 */
	public void agreed(View view) {
		Intent i = new Intent(getApplicationContext(),
				JSZActivityDriverLicenseInfo.class);
		i.putExtra("activityName", "CertifyJSZActivitySubmitInfo");
		startActivityForResult(i, RequestLiuCheng.REQUEST_CODE);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to RequestLiuCheng.finithActivity with the fixed code REQUEST_CODE,
		// whatever requestCode was used.
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
	}

	public void onReadMeClick() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with MobileAgent.onPause in onPause, and both calls run after the superclass call.
		MobileAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}
}
