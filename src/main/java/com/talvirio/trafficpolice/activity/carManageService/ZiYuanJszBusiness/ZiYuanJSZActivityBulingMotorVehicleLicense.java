/*
 * Shows the first screen of the voluntary downgrade of permitted vehicle class license exchange,
 * with a back button that closes it and an info image whose handler does nothing. Tapping agree
 * calls agreed, which opens JSZActivityDriverLicenseInfo for a result and names the next screen in
 * the activityName extra. Any result that comes back is forwarded through
 * RequestLiuCheng.finithActivity, so closing a later step can also close this one.
 */
package com.talvirio.trafficpolice.activity.carManageService.ZiYuanJszBusiness;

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

public class ZiYuanJSZActivityBulingMotorVehicleLicense extends BaseActivity implements View.OnClickListener{

	private Button backButton;
	private TextView titleView;
	private ImageView infoImage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.ziyuan_bulingmotorvehiclelicense);
		
		initViews();
	}
	
	/**
	 * Views are looked up here, after setContentView in onCreate, because findViewById finds
	 * nothing before the layout is set.
	 */
	void initViews(){
		backButton = (Button)findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		
		infoImage = (ImageView)findViewById(R.id.info_image);
		infoImage.setOnClickListener(this);
		
		titleView = (TextView)findViewById(R.id.title_label);
		titleView.setText("自愿降低准驾车型换证");
	}

	@Override
	public void onClick(View v) {
		// Only the back button and the info image are handled; clicks from any other view fall
		// through and do nothing.
		switch(v.getId()){
		case R.id.back_button:
			finish();
			break;
		case R.id.info_image:
			onInfoClick();
			break;
		}
	}
	
	public void onInfoClick() {

		
	}
	
	/**
	 * Sends the string ZiYuanJSZActivitySubmitInfo as activityName and uses REQUEST_CODE, the same
	 * code onActivityResult forwards.
	 */
	public void agreed(View view){
		Intent intent = new Intent(getApplicationContext(), JSZActivityDriverLicenseInfo.class);
		intent.putExtra("activityName", "ZiYuanJSZActivitySubmitInfo");
		startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Every result, whatever its request code, is passed on with REQUEST_CODE, the code used by
		// agreed().
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
	}
	

}
