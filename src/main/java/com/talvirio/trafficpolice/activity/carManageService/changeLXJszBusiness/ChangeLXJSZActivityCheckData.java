/*
 * Shows a read-only review of the contact-change form before it is sent. The form object arrives
 * as the "info" extra, gets the user's real name from UserInfoStore, and is laid out as
 * label/value rows in a ListView. down forwards the same object to the sending page for a result,
 * while up and the back button just close this page. Every result that comes back is passed to
 * RequestLiuCheng.finithActivity.
 */
package com.talvirio.trafficpolice.activity.carManageService.changeLXJszBusiness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.chinaMobile.MobileAgent;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.adapter.ChangeLXJSZCheckDataAdapter;
import com.talvirio.trafficpolice.model.ChangeLXBuBanJiaShiZheng;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.session.UserInfoStore;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 变更机动车驾驶人联系方式检查提交数据页面
 */
public class ChangeLXJSZActivityCheckData extends NetToDoBaseActivity
		implements View.OnClickListener {
	private TextView titleText;
	private Button backButton;

	private ListView infoList;
	/**
	 * Form carried in from the submit page; initViews writes the user name into it, so the object
	 * that down passes on includes that name.
	 */
	private ChangeLXBuBanJiaShiZheng formInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changejsz_jszjdcbusiness_checkdata);
		initViews();
	}

	void initViews() {
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("变更机动车驾驶人联系方式");
		backButton = (Button) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);

		// If the extra is missing, no adapter is set and the list stays empty, but down still
		// forwards the null form.
		formInfo = (ChangeLXBuBanJiaShiZheng) getIntent()
				.getSerializableExtra("info");
		if (null != formInfo) {
			formInfo.setUserName(UserInfoStore.getValue(
					getApplicationContext(), "userRealName"));
			// Every row map carries the label under "cphm" and the value under "state"; seven rows
			// are built in display order, and the licence number comes from UserInfoStore, not
			// from the form.
			ArrayList<HashMap<String, String>> formData = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> dataMap0 = new HashMap<String, String>();
			dataMap0.put("cphm", "姓名");
			dataMap0.put("state", formInfo.getUserName());
			formData.add(dataMap0);
			HashMap<String, String> dataMap = new HashMap<String, String>();
			dataMap.put("cphm", "驾驶证号");
			dataMap.put("state", UserInfoStore.getValue(
					getApplicationContext(), "driverNumber"));
			formData.add(dataMap);
			HashMap<String, String> dataMap1 = new HashMap<String, String>();
			dataMap1.put("cphm", "移动电话");
			dataMap1.put("state", formInfo.getCellPhone());
			formData.add(dataMap1);
			HashMap<String, String> dataMap2 = new HashMap<String, String>();
			dataMap2.put("cphm", "固定电话");
			dataMap2.put("state", formInfo.getGdPhone());
			formData.add(dataMap2);
			HashMap<String, String> dataMap3 = new HashMap<String, String>();
			dataMap3.put("cphm", "电子邮箱");
			dataMap3.put("state", formInfo.getEmail());
			formData.add(dataMap3);
			HashMap<String, String> dataMap4 = new HashMap<String, String>();
			dataMap4.put("cphm", "联系地址");
			dataMap4.put("state", formInfo.getLxAddress());
			formData.add(dataMap4);
			HashMap<String, String> dataMap5 = new HashMap<String, String>();
			dataMap5.put("cphm", "邮政编码");
			dataMap5.put("state", formInfo.getMailCode());
			formData.add(dataMap5);
			ChangeLXJSZCheckDataAdapter dataAdapter = new ChangeLXJSZCheckDataAdapter(
					getApplicationContext(), formData);
			infoList = (ListView) findViewById(R.id.infolist);
			infoList.setAdapter(dataAdapter);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		default:
			break;
		}
	}

	public void up(View view) {
		// 返回上一页面
		finish();
	}

	/**
	 * Passes formInfo, now carrying the user name, under the same "info" key the sending page
	 * reads, and waits for its result with the shared REQUEST_CODE.
	 */
	public void down(View view) {
		Intent in = new Intent(getApplicationContext(),
				ChangeLXJSZActivityJDCBusinessSendMsg.class);
		in.putExtra("info", formInfo);
		startActivityForResult(in, RequestLiuCheng.REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobileAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}
}
