/*
 * Shows the vehicle's plate and two payment-option rows, built from inflated views and handed to
 * TrafficFineChooseAdapter; clicking a row currently starts nothing. The violation and the car
 * arrive as serializable extras under "ViolationModel" and "myCar". When a screen started from
 * here returns RESULT_OK, this screen sets RESULT_OK for its own caller and finishes, so an OK
 * result passes back up the chain.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.model.ViolationModel;

import java.util.ArrayList;
import java.util.List;

public class ActivityTrafficFineChoose extends ListActivity implements
		AdapterView.OnItemClickListener {
	private Context context;
	private LayoutInflater inflater;
	private ListView listView;
	private TextView carPlateView;
	private ModelBindVehicle car;
	private ViolationModel violation;
	private int requestCode = -13;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.t_fine_choose_pay);
		context = this;
		inflater = LayoutInflater.from(context);
		violation = (ViolationModel) getIntent().getSerializableExtra(
				"ViolationModel");
		car = (ModelBindVehicle) getIntent().getSerializableExtra("myCar");
		// Taken from the request_code extra, or 7 when the extra is absent, so the initial -13 is
		// always overwritten here.
		requestCode = getIntent().getIntExtra("request_code", 7);
		initViews();
	}

	void initViews() {
		// As a ListActivity, the layout set in onCreate must contain a ListView with the id
		// android.R.id.list, or getListView throws.
		listView = getListView();
		carPlateView = (TextView) findViewById(R.id.car_num);
		if (car != null) {
			carPlateView.setText("粤" + car.hphm);
		}
		loadPayOptions();
	}

	void loadPayOptions() {
		List<View> views = new ArrayList<View>();
		// Rows are inflated with no parent, and each row's label goes into its item_text view.
		View v1 = inflater.inflate(R.layout.item_blue, null);
		((TextView) v1.findViewById(R.id.item_text)).setText("自动到银行缴款(15日内)");
		views.add(v1);
		
		View v2 = inflater.inflate(R.layout.item_blue, null);
		((TextView) v2.findViewById(R.id.item_text)).setText("通过绑定的银行账户缴款(10日内)");
		views.add(v2);
		
		TrafficFineChooseAdapter adapter = new TrafficFineChooseAdapter(this, context, 1, views);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (position) {
		case 0:
			break;
		case 1:
			break;
		}
	}

	/**
	 * requestCode is ignored, so any child that returns RESULT_OK closes this screen with
	 * RESULT_OK, and any other result leaves it open.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			finishWithResult();
		}
	}

	public void finishWithResult() {
		setResult(RESULT_OK);
		finish();
	}
}
