/*
 * First step of the quick-claim flow. It reads two photo paths, the coordinates, an address, a
 * phone number and a serialized QuickpayInfo from the launching Intent. It shows the photos and a
 * formatted text built from the phone number and address. Its next button forwards only the
 * coordinates and the QuickpayInfo to ClaimsInfoNextActivity. It registers itself with
 * TrafficPoliceApplication, whose finishActivities is called from the close button of the next
 * step.
 */
package com.talvirio.trafficpolice.claims.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import com.talvirio.trafficpolice.claims.entity.QuickpayInfo;
import com.talvirio.trafficpolice.utils.ImageUtils;

public class ClaimsInfoActivity extends Activity implements
		View.OnClickListener {
	ImageView photoView1;
	ImageView photoView2;
	TextView infoView;
	TextView titleView;
	Button backButton;
	Button closeButton;
	Button nextButton;
	String photoPath1;
	String photoPath2;
	String phoneNo;
	String address;
	String longitude;
	String latitude;
	QuickpayInfo quickpayInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.kuaichelipei_step1);
		// An extra that is absent from the Intent gives null here. A null or empty photo path
		// makes initViews skip decoding, so that image view keeps its layout content.
		photoPath1 = getIntent().getStringExtra("photoPath1");
		photoPath2 = getIntent().getStringExtra("photoPath2");
		
		longitude = getIntent().getStringExtra("longitude");
		latitude = getIntent().getStringExtra("latitude");
		address = getIntent().getStringExtra("address");
		// This key is phone_no, not camel case like the other keys, so the sender must use exactly
		// this spelling.
		phoneNo = getIntent().getStringExtra("phone_no");
		
	     TrafficPoliceApplication.getInstance().addActivity(this);
		
		quickpayInfo = (QuickpayInfo) getIntent().getSerializableExtra(
				"quickpayInfo");
		// initViews reads the fields filled above, so it must run after all the extras have been
		// read.
		initViews();
		Log.d("ClaimsInfoActivity", "---------longitude=" + longitude 
				+ " latitude=" + latitude 
				+ " quickpayInfo=" + quickpayInfo);
		
		super.onCreate(savedInstanceState);
	}

	private void initViews() {
		String infoFormat = getString(R.string.claims_info_text);
		photoView1 = (ImageView) findViewById(R.id.photo_view1);
		photoView2 = (ImageView) findViewById(R.id.photo_view2);
		if (!TextUtils.isEmpty(photoPath1)) {
		    photoView1.setImageBitmap(ImageUtils.decodeScaledBitmapWithOffset(photoPath1, 2));	
		}
		if (!TextUtils.isEmpty(photoPath2)) {
		    photoView2.setImageBitmap(ImageUtils.decodeScaledBitmapWithOffset(photoPath2, 2));	
		}
		backButton = (Button) findViewById(R.id.left_button);
		backButton.setOnClickListener(this);
		closeButton = (Button) findViewById(R.id.right_button);
		closeButton.setOnClickListener(this);
		nextButton = (Button) findViewById(R.id.next_step);
		nextButton.setOnClickListener(this);
		infoView = (TextView) findViewById(R.id.info);
		// The format string takes phoneNo and then address, in that order. String.format renders a
		// null argument as the text "null".
		infoView.setText(String.format(infoFormat, phoneNo, address));
		titleView = (TextView)findViewById(R.id.title);
		titleView.setText(R.string.claims_quickpay_header);
		
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// Back and close behave the same here: both finish only this screen.
		case R.id.left_button:
			finish();
			break;

		case R.id.right_button:
			finish();
			break;

		// The photos, phone number and address stay on this screen. The next step gets only the
		// coordinates and quickpayInfo.
		case R.id.next_step:
            Intent intent = new Intent(ClaimsInfoActivity.this, ClaimsInfoNextActivity.class);
            intent.putExtra("longitude", longitude);
            intent.putExtra("latitude", latitude);
            Bundle bundle = new Bundle();
            // putExtras merges this bundle into the Intent's extras, so the next screen can read
            // it with getSerializableExtra("quickpayInfo").
            bundle.putSerializable("quickpayInfo", quickpayInfo);
            intent.putExtras(bundle);
			startActivity(intent);
			break;
		}
	}
}
