/*
 * Shows the guide screen that starts the validity-expiry licence renewal. The back button finishes
 * the screen. Tapping shouming_btn calls onImageClick, which does nothing. agreed takes a View,
 * the signature of a layout onClick handler, and it opens the driver licence info screen with
 * activityName set to YXQJSZActivitySubmitInfo, waiting for a result. Any result that comes back
 * is forwarded to RequestLiuCheng.
 */
package com.talvirio.trafficpolice.activity.carManageService.yxqJszBusiness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.jszBusiness.JSZActivityDriverLicenseInfo;
import com.talvirio.trafficpolice.model.RequestLiuCheng;

/**
 * 有效期满换证业务引导页
 */

public class YXQJSZActivityBulingMotorVehicleLicense extends BaseActivity implements OnClickListener{

	private Button backButton;
	private TextView titleText;
	private ImageView agreeImage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.driving_license_management_family_electronics_app_buling_panel);
		initViews();
	}
	
	void initViews(){
		
		backButton=(Button)this.findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		agreeImage=(ImageView) findViewById(R.id.shouming_btn);
		agreeImage.setOnClickListener(this);
		titleText=(TextView)this.findViewById(R.id.title);
		titleText.setText("有效期满换证");
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.shouming_btn:
			onImageClick();
			break;
		default:
			break;
		}

	}
	/**
	 * Left empty, so tapping the image has no effect and the flow moves on only through agreed.
	 */
	public void onImageClick(){
	}
	
	
	/**
	 * Uses the application context for the intent, so the next screen is started from this
	 * activity's startActivityForResult and its result returns here.
	 */
	public void agreed(View v){
		Intent intent = new Intent(getApplicationContext(),JSZActivityDriverLicenseInfo.class);
		intent.putExtra("activityName",
				"YXQJSZActivitySubmitInfo");
		// REQUEST_CODE is the same one passed to RequestLiuCheng in onActivityResult below.
		startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);
	}
	/**
	 * Every result, whatever its request code, is passed to RequestLiuCheng with the fixed code
	 * REQUEST_CODE.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		RequestLiuCheng.finithActivity(YXQJSZActivityBulingMotorVehicleLicense.this, RequestLiuCheng.REQUEST_CODE,
				resultCode);
	}
}
