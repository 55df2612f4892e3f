/*
 * Shows a violation notice with a back button and, through agreed, opens
 * ActivityTrafficIllegalListInfo, passing the violation under "model" and the car under "myCar".
 * The violation and the car are read from extras with those same keys. Every child result goes to
 * RequestLiuCheng.finithActivity before the superclass sees it.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.ViolationModel;

public class ActivityTrafficIllegal extends BaseActivity implements
		android.view.View.OnClickListener {
	private Button backButton;
	private ViolationModel violation;
	private ModelBindVehicle car;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.t_traffic_illegal);
		violation = (ViolationModel) getIntent().getSerializableExtra("model");
		car = (ModelBindVehicle) getIntent().getSerializableExtra("myCar");
		bindViews();
	}

	void bindViews() {
		backButton = (Button) findViewById(R.id.button_back);
		backButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Uses the same REQUEST_CODE that agreed() starts with.
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The View argument is not read, and the child is started with RequestLiuCheng.REQUEST_CODE,
	 * so its result comes back through onActivityResult above.
	 */
	public void agreed(View v) {
		Intent it = new Intent(this, ActivityTrafficIllegalListInfo.class);
		it.putExtra("model", violation);
		it.putExtra("myCar", car);
		startActivityForResult(it, RequestLiuCheng.REQUEST_CODE);
	}
}
