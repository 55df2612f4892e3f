/*
 * Read-only review page for the certificate application. It takes the CertifyBuBanJiaShiZheng
 * passed as extra "info", turns five of its fields into label/value rows for
 * CertifyJSZCheckDataAdapter, and shows them in a ListView. The up handler returns to the previous
 * screen. The down handler passes the same object on to CertifyJSZActivityJDCBusinessSendMsg under
 * the shared REQUEST_CODE. Results that come back are passed on to RequestLiuCheng.finithActivity.
 */
package com.talvirio.trafficpolice.activity.carManageService.certifyJszBusiness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.chinaMobile.MobileAgent;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.adapter.CertifyJSZCheckDataAdapter;
import com.talvirio.trafficpolice.model.CertifyBuBanJiaShiZheng;
import com.talvirio.trafficpolice.model.RequestLiuCheng;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 提交驾驶人身体条件证明-受理资料
 */

public class CertifyJSZActivityCheckData extends NetToDoBaseActivity implements
		View.OnClickListener {

	private TextView titleView;// 主标题
	private Button backButton;// 主标题左側返回按鈕
	private ListView listView;
	private CertifyBuBanJiaShiZheng licenseInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_certify_jsz_business_checkdata);

		initViews();
	}

	void initViews() {
		titleView = (TextView) findViewById(R.id.customTitle);
		titleView.setText("提交驾驶人身体条件证明");

		backButton = (Button) findViewById(R.id.backBtn);
		backButton.setOnClickListener(this);

		licenseInfo = (CertifyBuBanJiaShiZheng) getIntent()
				.getSerializableExtra("info");
		// Without an info extra the adapter is never set, so the list stays empty, and down still
		// launches the next screen with a null info.
		if (licenseInfo != null) {
			// Each row maps the key "cphm" to the label and "state" to the shown value, in this
			// fixed order: owner, certificate file, first-license date, receipt, pickup method.
			ArrayList<HashMap<String, String>> infoList = new ArrayList<HashMap<String, String>>();

			HashMap<String, String> temp1 = new HashMap<String, String>();
			temp1.put("cphm", "所有人");
			temp1.put("state", licenseInfo.getUserName());
			infoList.add(temp1);

			HashMap<String, String> temp2 = new HashMap<String, String>();
			temp2.put("cphm", "身体条件证明扫描件/照片");
			// Shows the local file name, not the uploaded photo file name that the send screen
			// submits.
			temp2.put("state", licenseInfo.getLocalFileName());
			infoList.add(temp2);

			HashMap<String, String> temp3 = new HashMap<String, String>();
			temp3.put("cphm", "初次领证日期");
			temp3.put("state", licenseInfo.getFirstTakeDate());
			infoList.add(temp3);

			HashMap<String, String> temp4 = new HashMap<String, String>();
			temp4.put("cphm", "是否需要回执");
			// A missing receipt choice shows as an empty string instead of throwing.
			temp4.put("state", licenseInfo.getIsBack() == null ? "" : licenseInfo
					.getIsBack().getDescription());
			infoList.add(temp4);

			HashMap<String, String> temp5 = new HashMap<String, String>();
			temp5.put("cphm", "领取方式");
			// Method code "1" shows as postal delivery and "0" as pickup at the vehicle office,
			// while any other value, including null, leaves the cell blank.
			if ("1".equals(licenseInfo.getMethod())) {
				temp5.put("state", "邮政送达");
			} else if ("0".equals(licenseInfo.getMethod())) {
				temp5.put("state", "到车管所领取");
			} else {
				temp5.put("state", "");
			}
			infoList.add(temp5);

			CertifyJSZCheckDataAdapter infoAdapter = new CertifyJSZCheckDataAdapter(
					this.getApplicationContext(), infoList);

			listView = (ListView) findViewById(R.id.listView);
			listView.setAdapter(infoAdapter);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.backBtn:// 返回
			finish();
			break;

		default:
			break;
		}
	}

	// 返回上一步
	public void up(View v) {
		finish();
	}

	// 下一步
	public void down(View v) {
		Intent i = new Intent(getApplicationContext(),
				CertifyJSZActivityJDCBusinessSendMsg.class);
		i.putExtra("info", licenseInfo);
		// The next screen reads the object back under the same "info" key.
		startActivityForResult(i, RequestLiuCheng.REQUEST_CODE);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Same fixed code REQUEST_CODE as the rest of the flow, so results pass back down the
		// stack.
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
