/*
 * Confirmation screen that lists the applicant's real name and ID number, read from UserInfoStore
 * rather than from the Intent, through CheckDataAdapter. initViews also sets the method extra to
 * "0" on the launching Intent. down forwards that same Intent to
 * ActivityFillOrInJDCBusinessSendMsg, where method is sent as receivetype. Exit asks for
 * confirmation via CustomPopupWindow, and results coming back are handed to
 * RequestLiuCheng.finithActivity.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrIn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.adapter.CheckDataAdapter;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityInterimPlateCheckData extends NetToDoBaseActivity implements View.OnClickListener {

	private Button exitButton;
	private ListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_interim_plate_check);
		
		((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("tv_title"));
		
		initViews();
	}
	
	void initViews() {
		exitButton = (Button) findViewById(R.id.button_exit);
		exitButton.setOnClickListener(this);
		
		Intent intent = getIntent();
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("cphm", "申请人");
		map.put("state", UserInfoStore.getValue(getApplicationContext(), "userRealName"));
		list.add(map);
		map = new HashMap<String, String>();
		map.put("cphm", "身份证号码");
		map.put("state", UserInfoStore.getValue(getApplicationContext(), "idno"));
		list.add(map);
		// getIntent() returns the same Intent that down later forwards, so this fixed method value
		// reaches the send step without any user choice.
		intent.putExtra("method", "0");
		CheckDataAdapter adapter = new CheckDataAdapter(getApplicationContext(), list);
		listView = (ListView) findViewById(R.id.lv_filorin);
		listView.setAdapter(adapter);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_exit:
			new CustomPopupWindow(this, "确认退出此业务办理？",
					new InterimCheckConfirmListener(this));
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Results from the send step arrive here because it is started with the same request code,
		// REQUEST_CODE.
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 上一步功能实现
	 * 
	 * @param v
	 */
	public void up(View v) {
		// Finishing returns to the screen that started this one, which gets a cancelled result
		// since none is set here.
		finish();
	}

	/**
	 * 下一步功能实现
	 * 
	 * @param v
	 */
	public void down(View v) {
		// Only the target class changes, so all incoming extras, including biztype and the method
		// set in initViews, are passed on.
		Intent intent = getIntent();
		intent.setClass(getApplicationContext(),
				ActivityFillOrInJDCBusinessSendMsg.class);
		startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);

	}
}
