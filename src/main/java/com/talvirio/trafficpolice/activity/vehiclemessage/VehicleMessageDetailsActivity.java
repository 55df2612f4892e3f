/*
 * Shows one vehicle message passed in the intent under "vehicMessage". Its title, content and time
 * are copied into text views once, and the back button finishes the activity through
 * BackClickListener.
 */
package com.talvirio.trafficpolice.activity.vehiclemessage;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.VehicleMessage;

/**
 * 车辆信息详细信息activity
 * 
 */
public class VehicleMessageDetailsActivity extends BaseActivity {

	private TextView titleView;
	private TextView contentView;
	private TextView timeView;
	private ImageButton backButton;
	private VehicleMessage message;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903174);
		
		// Both list activities put this extra before starting the screen. The unread list starts
		// it for a result so it can reload when this activity finishes.
		message = (VehicleMessage) getIntent().getSerializableExtra("vehicMessage");
		initViews();
	}

	private void initViews(){
		
		titleView = (TextView)findViewById(R.id.details_title);
		contentView = (TextView)findViewById(R.id.details_content);
		timeView = (TextView)findViewById(R.id.details_time);
		backButton = (ImageButton)findViewById(R.id.details_back);
		
		titleView.setText(message.getTitle());
		contentView.setText(message.getContent());
		timeView.setText(message.getTime());
		
		backButton.setOnClickListener(new BackClickListener(this));
	}
}
