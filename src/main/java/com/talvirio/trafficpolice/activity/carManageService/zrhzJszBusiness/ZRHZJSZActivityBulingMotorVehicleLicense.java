/*
 * Shows the opening screen of the driver's-license transfer-in flow, where the top-left button
 * closes it and agreed starts JSZActivityDriverLicenseInfo under the flow's REQUEST_CODE. Whatever
 * result the started screens return is forwarded through RequestLiuCheng.finithActivity, the same
 * hand-off that ZRHZJSZActivityCheckData and ZRHZJSZActivityJDCBusinessSendMsg make.
 */
package com.talvirio.trafficpolice.activity.carManageService.zrhzJszBusiness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.jszBusiness.JSZActivityDriverLicenseInfo;
import com.talvirio.trafficpolice.model.RequestLiuCheng;

/**
 * 驾驶证转入换证
 */
public class ZRHZJSZActivityBulingMotorVehicleLicense extends BaseActivity
		implements View.OnClickListener {
	private Button backButton;
	private ImageView photoView;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903375);
		initViews();
	}

	/**
	 * 初始化组件
	 */
	void initViews() {
		// The back button and the photo are both wired to this activity's onClick, which
		// dispatches on view id.
		backButton = (Button) findViewById(R.id.LeftTopButton);
		backButton.setOnClickListener(this);
		photoView = (ImageView) findViewById(R.id.imageView2);
		photoView.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("驾驶证转入换证");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.LeftTopButton:
			finish();
			break;
		case R.id.imageView2:
			onPhotoClick();
			break;
		}
	}

	/**
	 * 点击照片时调用，目前无操作
	 */
	public void onPhotoClick() {

	}

	/**
	 * 同意并继续
	 */
	public void agreed(View v) {
		Intent intent = new Intent(getApplicationContext(),
				JSZActivityDriverLicenseInfo.class);
		// The extra is a fixed string naming this flow's submit screen, not this class's own name.
		intent.putExtra("activityName", "ZRHZJSZActivitySubmitInfo");
		startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every child result, whatever its request code, is passed on with REQUEST_CODE and the
		// child's result code.
		RequestLiuCheng.finithActivity(this,
				RequestLiuCheng.REQUEST_CODE, resultCode);
	}
}
