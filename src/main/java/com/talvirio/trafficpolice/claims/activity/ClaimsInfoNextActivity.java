/*
 * Second step of the quick-claim flow. It shows the current time together with the report number
 * and passcode from the QuickpayInfo it receives. Next opens ThreeServiceStation with the
 * coordinates. Back finishes only this screen, while close calls finishActivities(false) on the
 * application.
 */
package com.talvirio.trafficpolice.claims.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import com.talvirio.trafficpolice.claims.entity.QuickpayInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ClaimsInfoNextActivity extends Activity implements View.OnClickListener{
	Button stationButton;
	Button closeButton;
	Button backButton;
	TextView infoView;
	TextView titleView;
	String longitude;
	String latitude;
	QuickpayInfo quickpayInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.kuaichelipei_step2);
		longitude = getIntent().getStringExtra("longitude");
		latitude = getIntent().getStringExtra("latitude");
		
	     TrafficPoliceApplication.getInstance().addActivity(this);
		
		// This is null when the extra is absent. In that case initViews leaves the info text at
		// its layout default.
		quickpayInfo = (QuickpayInfo) getIntent().getSerializableExtra(
				"quickpayInfo");
		Log.d("ClaimsInfoNextActivity", "---------longitude=" + longitude 
				+ " latitude=" + latitude 
				+ " quickpayInfo=" + quickpayInfo);
		// initViews depends on quickpayInfo, so it must be called after the extra has been read.
		initViews();
		super.onCreate(savedInstanceState);
	}
	
	@SuppressLint("SimpleDateFormat")
	private void initViews(){
        String infoFormat = getString(R.string.claims_next_text);
		stationButton = (Button)findViewById(R.id.next_step);
		stationButton.setOnClickListener(this);
		closeButton = (Button) findViewById(R.id.right_button);
		closeButton.setOnClickListener(this);
		backButton = (Button)findViewById(R.id.left_button);
		backButton.setOnClickListener(this);
		infoView = (TextView)findViewById(R.id.info);
		if (quickpayInfo != null) {
			// The time shown is the moment this screen is built, not a value taken from
			// QuickpayInfo. HH gives a 24-hour clock.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		     Date curDate = new Date(System.currentTimeMillis());
			// The placeholders are filled in the order time, report number, passcode.
			infoView.setText(String.format(infoFormat, formatter.format(curDate), quickpayInfo.getReportno(), quickpayInfo.getPasscode()));
		}
		titleView = (TextView) findViewById(R.id.title);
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
		case R.id.left_button:
			finish();
			break;
		// Only the coordinates go on to the station list; quickpayInfo is not forwarded.
		case R.id.next_step:
			Intent intent = new Intent(ClaimsInfoNextActivity.this, ThreeServiceStation.class);
			intent.putExtra("longitude", longitude);
			intent.putExtra("latitude", latitude);
            startActivity(intent);
			break;
		case R.id.right_button:
	      	// Unlike back, close does not call finish on this screen alone; it hands the closing
	      	// to the application-wide list that each step joins through addActivity.
	      	TrafficPoliceApplication.getInstance().finishActivities(false);
			break;
		
		default:
			break;
		}
		
	}

}
