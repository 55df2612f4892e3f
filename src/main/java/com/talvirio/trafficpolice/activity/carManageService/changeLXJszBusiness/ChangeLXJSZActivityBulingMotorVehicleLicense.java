/*
 * Shows the explanation page that opens the flow for changing a driver's contact details. onCreate
 * inflates the layout and wires the back button and help image to onClick. agreed starts the
 * driver-licence info page for a result and names the submit page the flow continues with.
 * Whatever result comes back is handed to RequestLiuCheng.finithActivity, and onResume/onPause
 * report the page's lifecycle to MobileAgent.
 */
package com.talvirio.trafficpolice.activity.carManageService.changeLXJszBusiness;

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
 * 变更机动车驾驶人联系方式说明页面
 */
public class ChangeLXJSZActivityBulingMotorVehicleLicense extends BaseActivity
		implements View.OnClickListener {

	private TextView titleText;
	private Button backButton;
	private ImageView helpImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jdc_business_bulingmotorvehiclelicense);
		initViews();
	}

	/**
	 * Must run after setContentView, because every findViewById here looks up ids in that layout;
	 * the title is fixed text and does not come from the intent.
	 */
	void initViews() {
		backButton = (Button) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		helpImage = (ImageView) findViewById(R.id.help_image);
		helpImage.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("变更机动车驾驶人联系方式");
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id: back closes only this page, and any other id is
		// ignored.
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.help_image:
			showHelp();
			break;
		default:
			break;
		}
	}

	/**
	 * Starts the driver-licence info page and passes the name of the submit page under
	 * "activityName"; REQUEST_CODE is the request code these pages share.
	 */
	public void agreed(View view) {
		Intent in = new Intent(getApplicationContext(),
				JSZActivityDriverLicenseInfo.class);
		in.putExtra("activityName", "ChangeLXJSZActivitySubmitInfo");
		startActivityForResult(in, RequestLiuCheng.REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result, whatever its request code, is handed to RequestLiuCheng.finithActivity
		// along with the shared code REQUEST_CODE.
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
	}

	public void showHelp() {

	}

	/**
	 * Each page of this flow pairs MobileAgent.onResume and MobileAgent.onPause, each called after
	 * the matching super call.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobileAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}
}
