/*
 * Explanation screen at the start of the driver information change license flow. Its back button
 * finishes the screen and its bottom next image calls onNextStep, both through this class's
 * onClick. agreed starts JSZActivityDriverLicenseInfo for a result, and onActivityResult passes
 * whatever comes back to RequestLiuCheng.finithActivity, tying this screen's end to the later
 * screens of the flow.
 */
package com.talvirio.trafficpolice.activity.carManageService.infoChangeJszBusiness;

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
 * 驾驶人信息发生变更换证申请流程说明界面
 */
public class InfoChangeJSZActivityBulingMotorVehicleLicense extends BaseActivity implements View.OnClickListener {
	private Button backButton;
	private TextView titleView;
	private ImageView nextButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_info_change_jsz_business_explain);
		initViews();
	}

	void initViews() {
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);

		nextButton = (ImageView) findViewById(R.id.bottom_next_bg);
		nextButton.setOnClickListener(this);
		
		titleView = (TextView)findViewById(R.id.title);
		// The title text is set in code after the layout is inflated.
		titleView.setText("驾驶人信息变更换证");
	}

	@Override
	public void onClick(View view) {
		// Only the back button and the next image are given this listener in initViews, so only
		// their ids are handled here.
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.bottom_next_bg:
			onNextStep();
			break;
		default:
			break;
		}
	}

	public void onNextStep() {

	}

	/**
	 * Opens the license info screen. "activityName" tells it which submit screen this flow belongs
	 * to, and its result returns under REQUEST_CODE.
	 */
	public void agreed(View button) {
		Intent intent = new Intent(getApplicationContext(), JSZActivityDriverLicenseInfo.class);
		intent.putExtra("activityName", "InfoChangeJSZActivitySubmitInfo");
		// The later screens of this flow use the same RequestLiuCheng.REQUEST_CODE, for example
		// InfoChangeJSZActivityCheckData.down.
		startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);
	}

	/**
	 * The received request code is not checked. Every result goes to
	 * RequestLiuCheng.finithActivity together with REQUEST_CODE and the result code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
	}

	@Override
	protected void onResume() {
		// Each screen in this package tells MobileAgent of every resume and pause after the
		// superclass call.
		super.onResume();
		MobileAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}
}
