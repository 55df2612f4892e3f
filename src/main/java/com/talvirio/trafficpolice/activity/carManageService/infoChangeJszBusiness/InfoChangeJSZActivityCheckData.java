/*
 * Screen where the user checks the license change details before submitting. initViews reads the
 * InfoChangeBuBanJiaShiZheng passed as the "info" extra and turns it into label and value rows for
 * a list. up goes back a step, and down forwards the same object to
 * InfoChangeJSZActivityJDCBusinessSendMsg. Any result that comes back is handed to
 * RequestLiuCheng.finithActivity.
 */
package com.talvirio.trafficpolice.activity.carManageService.infoChangeJszBusiness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.chinaMobile.MobileAgent;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.adapter.InfoChangeJSZCheckDataAdapter;
import com.talvirio.trafficpolice.model.InfoChangeBuBanJiaShiZheng;
import com.talvirio.trafficpolice.model.RequestLiuCheng;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *核对驾驶证信息界面
 */
public class InfoChangeJSZActivityCheckData extends NetToDoBaseActivity implements View.OnClickListener {
	private Button backButton;
	private TextView titleView;
	private ListView itemsList;

	private InfoChangeBuBanJiaShiZheng info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_info_change_jsz_check_info);
		initViews();
	}

	@SuppressWarnings("deprecation")
	void initViews() {
		titleView = (TextView) findViewById(R.id.title);
		// The title is set in code after the layout is inflated.
		titleView.setText("驾驶人信息发生变化换证");
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);

		// Without an "info" extra no rows are built and the list gets no adapter; down then passes
		// a null info on to the submit screen.
		info = (InfoChangeBuBanJiaShiZheng) getIntent().getSerializableExtra("info");
		if (info != null) {
			// Each row keeps its label under "cphm" and its value under "state", as the other row
			// lists in these screens do.
			ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("cphm", "所有人");
			map.put("state", info.getUserName());
			data.add(map);
			map = new HashMap<String, String>();
			map.put("cphm", "回执编号");
			map.put("state", info.getBackCode());
			data.add(map);
			map = new HashMap<String, String>();
			map.put("cphm", "驾驶人照片");
			// This row's value is the local file name of the photo, shown as text.
			map.put("state", info.getLocalFileName());
			data.add(map);
			// 联系电话行在领取方式行之后加入
			HashMap<String, String> phoneMap = new HashMap<String, String>();
			phoneMap.put("cphm", "收件人联系电话");
			phoneMap.put("state", info.getPhone());
			map = new HashMap<String, String>();
			map.put("cphm", "领取方式");
			// Method "1" gives seven rows: owner, receipt number, photo, method, phone, address
			// and postcode; any other value, null included, gives five rows ending with the phone.
			if ("1".equals(info.getMethod())) {
				map.put("state", "邮政送达");
				data.add(map);
				data.add(phoneMap);
				map = new HashMap<String, String>();
				map.put("cphm", "收件人地址");
				map.put("state", info.getAddress());
				data.add(map);
				map = new HashMap<String, String>();
				map.put("cphm", "收件人邮编");
				map.put("state", info.getMailCode());
				data.add(map);
			} else {
				map.put("state", "到车管所领取");
				data.add(map);
				data.add(phoneMap);
			}
			InfoChangeJSZCheckDataAdapter checkdataAdapter = new InfoChangeJSZCheckDataAdapter(getApplicationContext(), data);
			itemsList = (ListView) findViewById(R.id.jsz_checkdata_list);
			itemsList.setAdapter(checkdataAdapter);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Going back only closes this screen; no result is set here.
	 */
	public void up(View view) {
		finish();
	}

	/**
	 * Passes the same info object on to the submit screen under REQUEST_CODE.
	 */
	public void down(View view) {
		Intent intent = new Intent(getApplicationContext(), InfoChangeJSZActivityJDCBusinessSendMsg.class);
		intent.putExtra("info", info);
		this.startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);
	}
	
	/**
	 * Any result, whatever its request code, goes to RequestLiuCheng.finithActivity with
	 * REQUEST_CODE and the result code.
	 */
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
