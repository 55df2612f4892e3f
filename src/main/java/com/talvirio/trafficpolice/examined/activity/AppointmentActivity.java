/*
 * Lists the bookable time slots for one station and date. onCreate reads the code, date,
 * examinedInfo and status extras. requestServiceTimes then posts them as JSON to a URL chosen by
 * status, shows a blocking progress dialog, and hands the reply to ServiceTimeCallback.
 * addTimeSlots turns serviceTimes into one inflated row per slot and routes each row's click by
 * its remaining count. Request failures reach AppointmentHandler as a message tagged with
 * messageType.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import com.talvirio.trafficpolice.examined.entity.ExaminedInfo;
import com.talvirio.trafficpolice.examined.entity.ServiceTime;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AppointmentActivity extends Activity implements View.OnClickListener {

	private TextView titleView;
	private RelativeLayout backLayout;
	private LinearLayout timeContainer;

	private String code;
	private String date;
	ExaminedInfo examinedInfo;
	String status;

	/**
	 * The what value set on every message that sendToHandler posts.
	 */
	private final int messageType = 3;

	ProgressDialog progressDialog;

	/**
	 * Starts empty; addTimeSlots walks whatever the list holds when it is called, so the list must
	 * be filled first.
	 */
	List<ServiceTime> serviceTimes = new ArrayList<ServiceTime>();
	
	Handler handler = new AppointmentHandler(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_appointment);
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		code = intent.getStringExtra("code");
		date = intent.getStringExtra("date");
		examinedInfo = (ExaminedInfo) getIntent().getSerializableExtra(
				"examinedInfo");
		status = getIntent().getStringExtra("status");
		// The extras are read first because the request uses code, date, examinedInfo and status.
		// With no network, only a toast is shown and no request is sent.
		loadData();
		initViews();
		TrafficPoliceApplication.getInstance().addActivity(this);
	}

	private void loadData() {
		requestServiceTimes();
	}

	private void initViews() {

		Button backBtn = (Button) findViewById(R.id.btn_back);
		backBtn.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.titleText);
		titleView.setText("选择预约时间段");

		backLayout = (RelativeLayout) findViewById(R.id.backLayout);
		backLayout.setOnClickListener(this);

		timeContainer = (LinearLayout) findViewById(R.id.time_slots_container);

	}

	public void requestServiceTimes() {

		if (NetworkUtils.isNetworkError(this)) {
			Toast.makeText(this, "网络出现异常，请检查您的网络!", Toast.LENGTH_LONG)
					.show();
		} else {
			try {

				JSONObject data = new JSONObject();
				data.put("code", code);
				data.put("date", date);
				// Only plate type "23" adds the yylx field; any other type, or a null one, sends
				// code and date alone.
				if (examinedInfo.getPlateType() != null
						&& "23".equals(examinedInfo.getPlateType())) {
					data.put("yylx", "2");// 警用汽车号牌
				}
				// The dialog is created once and reused on later calls, and the user cannot cancel
				// it.
				if (progressDialog == null) {
					progressDialog = new ProgressDialog(this);
				}
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在加载数据，请稍候...");
				progressDialog.show();
				String url = ApiUrls.findStationServiceTimeUrl;// 请求地址
				// Status "20" switches to the unit service time URL; "1" and every other value
				// keep the station URL.
				if ("1".equals(status)) {
					url = ApiUrls.findStationServiceTimeUrl;
				} else if ("20".equals(status)) {
					url = ApiUrls.findUnitServiceTimeUrl;
				}

				ApiClient.getInstance().postRequest(url, data,new ServiceTimeCallback(this));
			} catch (Exception ex) {
				// Any exception while building or sending the request is logged and passed to the
				// handler as the abnormal network string.
				Log.e("===", "--- " + ex.getMessage());
				sendToHandler(getResources().getString(
						R.string.abnormalNetwork));
			}
		}
	}

	/**
	 * 添加预约的时间段
	 */
	final void addTimeSlots() {
		int i = 0;
		for (ServiceTime serviceTime : serviceTimes) {
			i++;
			View itemView = LayoutInflater.from(this).inflate(
					R.layout.item_appointment_time, null);
			TextView tv_appointment_time = (TextView) itemView
					.findViewById(R.id.tv_appointment_time);
			tv_appointment_time.setText(serviceTime.getKssj() + "-"
					+ serviceTime.getJssj());
			TextView tv_appointment_able = (TextView) itemView
					.findViewById(R.id.tv_appointment_able);
			TextView tv_bookable_count = (TextView) itemView
					.findViewById(R.id.tv_bookable_count);
			TextView tv_bookable_count_suffix = (TextView) itemView
					.findViewById(R.id.tv_bookable_count_suffix);

			// i counts from 1, so the suffix text is hidden only on the last row; with three slots
			// it disappears on the third.
			if (i == serviceTimes.size()) {
				tv_bookable_count_suffix.setVisibility(View.GONE);
			}

			// A count of "0" gets the listener for an unbookable slot; any other count gets a
			// listener bound to this slot.
			if (serviceTime.getKyys().equals("0")) {
				itemView.setOnClickListener(new NotBookableClickListener(this));
			} else {
				itemView.setOnClickListener(new AppointmentTimeClickListener(this, serviceTime));
			}
			tv_bookable_count.setText(serviceTime.getKyys());
			timeContainer.addView(itemView);
		}
	}

	void sendToHandler(Object obj) {
		// obtainMessage takes a message from the pool that is already targeted at this handler.
		Message msg = handler.obtainMessage();
		msg.what = messageType;
		msg.obj = obj;
		handler.sendMessage(msg);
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
		case R.id.btn_back:
			finish();
			break;
		case R.id.backLayout:
			finish();
			break;
		}
	}

}
