/*
 * Shows the transfer-in application read back as a list for the user to confirm before it is sent.
 * initViews turns the ZRHZBuBanJiaShiZheng passed as the "info" extra into rows of label ("cphm")
 * and value ("state") maps for ZRHZJSZCheckDataAdapter. The up method closes the screen, and down
 * forwards the same object to ZRHZJSZActivityJDCBusinessSendMsg. Results from that screen are
 * passed on through RequestLiuCheng.finithActivity.
 */
package com.talvirio.trafficpolice.activity.carManageService.zrhzJszBusiness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.adapter.ZRHZJSZCheckDataAdapter;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.ZRHZBuBanJiaShiZheng;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 驾驶证转入换证信息核对
 */
public class ZRHZJSZActivityCheckData extends NetToDoBaseActivity implements
		View.OnClickListener {
	private Button backButton;

	private ListView dataList;

	private TextView titleView;
	/**
	 * Read once in initViews from the "info" extra and handed unchanged to the send screen; it is
	 * null when the extra is absent.
	 */
	private ZRHZBuBanJiaShiZheng licenseInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903376);
		initViews();
	}

	void initViews() {
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("驾驶证转入换证");
		backButton = (Button) findViewById(R.id.LeftTopButton);
		backButton.setOnClickListener(this);

		Intent intent = getIntent();
		licenseInfo = (ZRHZBuBanJiaShiZheng) intent
				.getSerializableExtra("info");

		// Without info no adapter is set, so the list shows nothing, but down still starts the
		// send screen with a null extra.
		if (licenseInfo != null) {
			ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();

			HashMap<String, String> ownerName = new HashMap<String, String>();
			ownerName.put("cphm", "所有人");
			ownerName.put("state", licenseInfo.getUserName());
			data.add(ownerName);

			HashMap<String, String> beforDriverNumber = new HashMap<String, String>();
			beforDriverNumber.put("cphm", "原驾驶证号");
			beforDriverNumber.put("state", licenseInfo.getBeforDriverNumber());
			data.add(beforDriverNumber);

			HashMap<String, String> beforCaseNumber = new HashMap<String, String>();
			beforCaseNumber.put("cphm", "原档案编号");
			beforCaseNumber.put("state", licenseInfo.getBeforCaseNumber());
			data.add(beforCaseNumber);

			HashMap<String, String> beforFZJG = new HashMap<String, String>();
			beforFZJG.put("cphm", "原发证机关");
			beforFZJG.put("state", licenseInfo.getBeforFZJG());
			data.add(beforFZJG);

			HashMap<String, String> zxNumber = new HashMap<String, String>();
			zxNumber.put("cphm", "证芯编号");
			zxNumber.put("state", licenseInfo.getZxNumber());
			data.add(zxNumber);

			HashMap<String, String> yzbh = new HashMap<String, String>();
			yzbh.put("cphm", "回执编号");
			yzbh.put("state", licenseInfo.getBackCode());
			data.add(yzbh);

			HashMap<String, String> photo = new HashMap<String, String>();
			photo.put("cphm", "驾驶人照片");
			// This row shows the local file name of the photo, not the uploaded name that the send
			// screen submits as driverimage.
			photo.put("state", licenseInfo.getLocalFileName());
			data.add(photo);

			// Built here but added only inside the branch below, so the phone row always follows
			// the pickup-method row.
			HashMap<String, String> phone = new HashMap<String, String>();
			phone.put("cphm", "收件人联系电话");
			phone.put("state", licenseInfo.getPhone());

			HashMap<String, String> method = new HashMap<String, String>();
			method.put("cphm", "领取方式");
			// Method "1" means postal delivery and adds phone, address and postcode rows after the
			// 7 fixed rows, giving 11. Any other value, null included, means pickup at the vehicle
			// office and gives 9.
			if ("1".equals(licenseInfo.getMethod())) {

				method.put("state", "邮政送达");
				data.add(method);

				data.add(phone);

				HashMap<String, String> address = new HashMap<String, String>();
				address.put("cphm", "收件人地址");
				address.put("state", licenseInfo.getAddress());
				data.add(address);

				HashMap<String, String> mailcode = new HashMap<String, String>();
				mailcode.put("cphm", "收件人邮编");
				mailcode.put("state", licenseInfo.getMailCode());
				data.add(mailcode);
			} else {
				method.put("state", "到车管所领取");
				data.add(method);
				data.add(phone);
			}

			ZRHZJSZCheckDataAdapter adapter = new ZRHZJSZCheckDataAdapter(
					getApplicationContext(), data);
			// The list view is looked up only when there is data to show.
			dataList = (ListView) findViewById(R.id.lvCheckData);
			dataList.setAdapter(adapter);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.LeftTopButton:
			finish();
			break;
		}
	}

	/**
	 * 返回上一步
	 */
	public void up(View v) {
		finish();
	}

	/**
	 * 提交申请
	 */
	public void down(View v) {
		Intent intent = new Intent(getApplicationContext(),
				ZRHZJSZActivityJDCBusinessSendMsg.class);
		intent.putExtra("info", licenseInfo);
		// Uses the same request code as the rest of the flow, so the result returns to
		// onActivityResult below.
		startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every child result is passed on with REQUEST_CODE, the request code shared by the whole
		// flow.
		RequestLiuCheng.finithActivity(this,
				RequestLiuCheng.REQUEST_CODE, resultCode);
	}
}
