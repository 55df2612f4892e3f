/*
 * Lists a brigade's service time slots for a date. onCreate reads the "date" and "brigade" extras
 * and builds the views. It then posts them, with the order's ywlx and tsyy, to
 * getBrigadeServiceTimeUrl with TrafficTimeListCallback. A TrafficTimeListHandler is kept in
 * handler, and list clicks go to TrafficTimeItemClickListener.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.TrafficViolationOrder;
import com.talvirio.trafficpolice.model.TrafficViolationTime;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TrafficViolationOrderTimeActivity extends BaseActivity {
	ListView listView;
	ArrayAdapter<TrafficViolationTime> adapter;
	String[] items;
	ArrayList<TrafficViolationTime> timeList = new ArrayList<TrafficViolationTime>();
	private Button backButton;

	Handler handler = new TrafficTimeListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timewidget);
		TrafficPoliceApplication.getInstance().addActivity(this);
		// getStringExtra returns null for a missing extra, and org.json's put then drops the key,
		// so the request goes out without yyrq or brigadeNo.
		String date = getIntent().getStringExtra("date");
		String brigade = getIntent().getStringExtra("brigade");
		
		initViews();

		JSONObject paramJson = new JSONObject();
		try {
			TrafficViolationOrder order = (TrafficViolationOrder) this.getIntent().getSerializableExtra("trafficViolationOrder");
			paramJson.put("ywlx", order.getYwlx());
			paramJson.put("tsyy", order.getTsyy());
			paramJson.put("yyrq", date);
			// The brigade extra is sent under the key brigadeNo.
			paramJson.put("brigadeNo", brigade);

			ApiClient.getInstance().sendRequest(ApiUrls.getBrigadeServiceTimeUrl, paramJson,
					new TrafficTimeListCallback(this));
		} catch (JSONException e) {
			Log.e("VehicleMessageActivity",
					"loadNoticeByType JSONException："
							+ e.getMessage());
		}
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.timelist);
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new TimeActivityCloseListener(this));
		listView.setOnItemClickListener(new TrafficTimeItemClickListener(this));
	}
}
