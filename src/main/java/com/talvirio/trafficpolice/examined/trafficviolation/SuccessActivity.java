package com.talvirio.trafficpolice.examined.trafficviolation;

import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

/**
 * Shows the reservation serial ("yylsh") and password ("yymm") from the intent extras. A missing
 * extra leaves its view empty. The activity registers itself with the application.
 */
public class SuccessActivity extends Activity {
	
	private TextView reservationNumberView;
	private TextView passwordView;
	private Button doneButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_appointmentsuccess);
		TrafficPoliceApplication.getInstance().addActivity(this);
		reservationNumberView  = (TextView) findViewById(R.id.success_reserved);
		passwordView = (TextView) findViewById(R.id.success_reserved_password);
		doneButton = (Button) findViewById(R.id.success_confirm_button);
		reservationNumberView.setText(getIntent().getStringExtra("yylsh"));
		passwordView.setText(getIntent().getStringExtra("yymm"));
		doneButton.setOnClickListener(new SuccessClickListener(this));
	}
}
