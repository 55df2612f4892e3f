/*
 * Shows the dates available for the order and lets the user pick one. onCreate builds the views,
 * then posts the order's ywlx and tsyy to getAvailableDateUrl with TrafficDateListCallback. A
 * TrafficDateListHandler is kept in handler, and list clicks go to TrafficDateItemClickListener.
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
import com.talvirio.trafficpolice.model.TrafficViolationDate;
import com.talvirio.trafficpolice.model.TrafficViolationOrder;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TrafficViolationOrderDateActivity extends BaseActivity {
    ListView listView;
    ArrayAdapter<String> adapter;
    String[] items;	
	ArrayList<TrafficViolationDate> dateList = new ArrayList<TrafficViolationDate>();
	private Button submitButton;
	
	/**
	 * Built together with the activity, so it exists before onCreate sends the request.
	 */
	Handler handler = new TrafficDateListHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.datewidget);
		TrafficPoliceApplication.getInstance().addActivity(this);
		
		initViews();
		
		JSONObject paramJson = new JSONObject();
		try {
			// Requires the caller to have attached the "trafficViolationOrder" extra.
			TrafficViolationOrder order = (TrafficViolationOrder) this.getIntent().getSerializableExtra("trafficViolationOrder");
			paramJson.put("ywlx", order.getYwlx());
			paramJson.put("tsyy", order.getTsyy());
			
			ApiClient.getInstance().sendRequest(ApiUrls.getAvailableDateUrl,
								paramJson,
								new TrafficDateListCallback(this));
		} catch (JSONException e) {
			Log.e("VehicleMessageActivity", "loadNoticeByType JSONException："
					+ e.getMessage());
		}
	}
	
	private void initViews() {
		listView = (ListView) findViewById(R.id.datelist);
		submitButton = (Button)findViewById(R.id.btn_back);
		submitButton.setOnClickListener(new DateActivityCloseListener(this));
		
        listView.setOnItemClickListener(new TrafficDateItemClickListener(this));
	}
}
