/*
 * Shows a read-only summary of the TrafficViolationOrder passed in the extras, for the user to
 * confirm. onCreate reads the order before initViews, which needs it to fill ten text views. Both
 * buttons report to one OrderInfoClickListener, and a handler OrderInfoResultHandler is kept; both
 * are built with this activity.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.TrafficViolationOrder;

public class TrafficViolationOrderInfoActivity extends BaseActivity {

	private TextView typeText, phoneText, plateTypeText, plateNumberText;
	private TextView engineNumberText, chassisNumberText, idNumberText, dateText;
	private TextView brigadeText, placeText;
	private Button confirmButton, cancelButton;

	String typeCode, reasonText;
	TrafficViolationOrder order;
	
	/**
	 * Created together with the activity, so it is ready before onCreate runs.
	 */
	Handler handler = new OrderInfoResultHandler(this);

	/**
	 * One instance serves both confirm and back, so it receives clicks from two different views.
	 */
	View.OnClickListener clickListener = new OrderInfoClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trafficviolationorderinfo);
		TrafficPoliceApplication.getInstance().addActivity(this);
		
		// getExtras() assumes the caller attached extras, and the order must be set before
		// initViews reads it.
		order = (TrafficViolationOrder) this.getIntent().getExtras()
				.getSerializable("trafficViolationOrder");

		initViews();
	}

	private void initViews() {
		typeText = (TextView) findViewById(R.id.type);
		phoneText = (TextView) findViewById(R.id.phone);
		plateTypeText = (TextView) findViewById(R.id.plate_type);
		plateNumberText = (TextView) findViewById(R.id.plate_number);
		engineNumberText = (TextView) findViewById(R.id.engine_number);
		chassisNumberText = (TextView) findViewById(R.id.chassis_number);
		idNumberText = (TextView) findViewById(R.id.id_number);
		dateText = (TextView) findViewById(R.id.date);
		brigadeText = (TextView) findViewById(R.id.brigade);
		placeText = (TextView) findViewById(R.id.place);
		confirmButton = (Button) findViewById(R.id.confirm);
		cancelButton = (Button) findViewById(R.id.back);
		confirmButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);

		// Only a ywlx of exactly "01" gets the first fixed label; every other value gets the
		// second.
		if(order.getYwlx().equals("01"))
			typeText.setText("现场一般程序");
		else
			typeText.setText("非现场一般/简单程序");
		phoneText.setText(order.getSjhm());
		plateTypeText.setText(order.getHpzlmc());
		plateNumberText.setText(order.getHphm());
		engineNumberText.setText(order.getFdjh());
		chassisNumberText.setText(order.getClsbdm());
		idNumberText.setText(order.getSfzmhm());
		dateText.setText(order.getYyrq());
		brigadeText.setText(order.getBrigade());
		placeText.setText(order.getSjd());
	}
}
