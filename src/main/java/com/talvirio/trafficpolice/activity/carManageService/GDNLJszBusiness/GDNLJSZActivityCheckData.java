/*
 * Shows the collected licence-change data for checking before it is sent. initViews reads the
 * ZiYuanBuBanJiaShiZheng passed as info and turns it into label/value maps for
 * ZiYuanJSZCheckDataAdapter, with the label under cphm and the value under state. up closes the
 * screen, while down forwards the same object to GDNLJSZActivityJDCBusinessSendMsg for a result.
 * Any result is handed to RequestLiuCheng.finithActivity, and MobileAgent is told of resume and
 * pause for time statistics.
 */
package com.talvirio.trafficpolice.activity.carManageService.GDNLJszBusiness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.chinaMobile.MobileAgent;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.adapter.ZiYuanJSZCheckDataAdapter;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.ZiYuanBuBanJiaShiZheng;

import java.util.ArrayList;
import java.util.HashMap;

public class GDNLJSZActivityCheckData extends NetToDoBaseActivity implements
		View.OnClickListener {
	private Button backButton;

	private ZiYuanBuBanJiaShiZheng drivingInfo;

	private ListView infoList;

	private TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.gdnljsz_ui_jsz_business_zhengxin_result);
		this.initViews();
	}

	void initViews() {
		titleText = (TextView) this.findViewById(R.id.tv_title);
		titleText.setText("达到规定年龄换证");
		backButton = (Button) this.findViewById(R.id.btn_title_back);
		backButton.setOnClickListener(this);
		// The licence data arrives as a Serializable under "info" in the launching intent.
		drivingInfo = (ZiYuanBuBanJiaShiZheng) this.getIntent()
				.getSerializableExtra("info");
		// Without data no rows are built and no adapter is set, so the list shows nothing and
		// infoList stays null.
		if (drivingInfo!=null) {
			ArrayList<HashMap<String, String>> mData = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> item = new HashMap<String, String>();
			item.put("cphm", "所有人");
			item.put("state", drivingInfo.getUserName());
			mData.add(item);
			item = new HashMap<String, String>();
			item.put("cphm", "回执编号");
			item.put("state", drivingInfo.getBackCode());
			mData.add(item);
			item = new HashMap<String, String>();
			item.put("cphm", "驾驶人照片");
			item.put("state", drivingInfo.getLocalFileName());
			mData.add(item);
			item = new HashMap<String, String>();
			item.put("cphm", "准驾车型");
			// A missing car type shows as an empty value instead of throwing.
			item.put("state", drivingInfo.getCanDriverCarType()==null?"":drivingInfo.getCanDriverCarType().getDescription());
			mData.add(item);
			item = new HashMap<String, String>();
			item.put("cphm", "收件人联系电话");
			item.put("state", drivingInfo.getPhone());
			// The phone row is built above but added only after this receipt-method row, so the
			// method always comes before the phone.
			HashMap<String, String> item1 = new HashMap<String, String>();
			item1.put("cphm", "领取方式");
			// Method "1" means postal delivery and adds address and zip rows: owner, receipt
			// number, photo, car type, method, phone, address and zip give 8 rows. Any other
			// value, null included, stops at 6 rows.
			if ("1".equals(drivingInfo.getMethod())) {
				item1.put("state", "邮政送达");
				mData.add(item1);
				mData.add(item);
				item = new HashMap<String, String>();
				item.put("cphm", "收件人地址");
				item.put("state", drivingInfo.getAddress());
				mData.add(item);
				item = new HashMap<String, String>();
				item.put("cphm", "收件人邮编");
				item.put("state", drivingInfo.getMailCode());
				mData.add(item);
			} else {
				item1.put("state", "到车管所领取");
				mData.add(item1);
				mData.add(item);
			}
			ZiYuanJSZCheckDataAdapter adapter = new ZiYuanJSZCheckDataAdapter(
					this.getApplicationContext(), mData);
			infoList = (ListView) this.findViewById(R.id.lv_jsz_checkdata_lisst);
			infoList.setAdapter(adapter);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_title_back:// 返回
			finish();
			break;
		}
	}

	/**
	 * up closes this screen to go back a step; down moves forward.
	 */
	public void up(View view) {
		this.finish();
	}

	/**
	 * Passes the same data on to the sending screen. Its result comes back under REQUEST_CODE.
	 */
	public void down(View view) {
		Intent intent = new Intent(this.getApplicationContext(),
				GDNLJSZActivityJDCBusinessSendMsg.class);
		intent.putExtra("info", drivingInfo);
		this.startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// As in the other steps, the fixed REQUEST_CODE and the result code are passed on, not the
		// incoming requestCode.
		RequestLiuCheng.finithActivity(this,
				RequestLiuCheng.REQUEST_CODE, resultCode);
	}

	@Override
	protected void onResume() {

		super.onResume();
		MobileAgent.onResume(this);// MobileAgent统计代码,统计时长
	}

	/*
	 * 页面停止
	 * 
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);// MobileAgent统计代码,统计时长

	}
}
