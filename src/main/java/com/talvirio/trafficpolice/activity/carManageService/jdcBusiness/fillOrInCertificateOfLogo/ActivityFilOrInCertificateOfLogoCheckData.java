/*
 * Shows a read-only confirmation list for a reissue or loss-report application before it is
 * submitted. Label/value rows are built from the launching Intent's extras. Which rows appear
 * depends on motorVehicleNetDoType and on whether the receive method is "邮政送达". The rows are
 * displayed through FillOrInCheckDataAdapter. down() retargets the same Intent to the submit
 * screen, so every extra received here is passed on.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrInCertificateOfLogo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.adapter.FillOrInCheckDataAdapter;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 补领行驶证\挂失申请确认资料页面
 */

public class ActivityFilOrInCertificateOfLogoCheckData extends
		NetToDoBaseActivity implements View.OnClickListener {
	private Button exitButton;
	private ListView infoListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_jdc_business_checkdata);
		TextView title = (TextView) findViewById(R.id.title_label_tv);
		// The screen title comes from the "tv_title" extra set by the previous screen.
		title.setText(getIntent().getStringExtra("tv_title"));
		initList();
	}

	void initList() {
		exitButton = (Button) findViewById(R.id.exit_change_jdc_business);
		exitButton.setOnClickListener(this);

		Intent info = getIntent();
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("cphm", "所有人");
		map.put("state", info.getStringExtra("name"));
		list.add(map);

		map = new HashMap<String, String>();
		map.put("cphm", "号牌号码");
		// The plate is shown with the "粤" prefix; for example, hphm "A12345" displays as
		// "粤A12345". A missing extra would show as "粤null" through string concatenation.
		map.put("state", "粤" + info.getStringExtra("hphm"));
		list.add(map);

		// Only these three types add rows. Any other value leaves just owner, plate and receive
		// method.
		if ("hlDengJiZS".equals(info.getStringExtra("motorVehicleNetDoType"))) {
			map = new HashMap<String, String>();
			// The label of this row comes from the "fillorin" extra, and its value comes from
			// "bizreason".
			map.put("cphm", info.getStringExtra("fillorin"));
			map.put("state", info.getStringExtra("bizreason"));
			list.add(map);

			map = new HashMap<String, String>();
			map.put("cphm", "登记证书编号");
			map.put("state", info.getStringExtra("vehicleregnum"));
			list.add(map);
		} else if ("bhLingHGBZ".equals(info.getStringExtra("motorVehicleNetDoType"))) {
			map = new HashMap<String, String>();
			map.put("cphm", "号牌类型");
			map.put("state", info.getStringExtra("hpzl"));
			list.add(map);

			map = new HashMap<String, String>();
			map.put("cphm", info.getStringExtra("fillorin"));
			map.put("state", info.getStringExtra("bizreason"));
			list.add(map);
		} else if ("weiTuoHeFaJYHGBZ".equals(info.getStringExtra("motorVehicleNetDoType"))) {
			map = new HashMap<String, String>();
			map.put("cphm", "号牌类型");
			map.put("state", info.getStringExtra("hpzl"));
			list.add(map);

			map = new HashMap<String, String>();
			map.put("cphm", info.getStringExtra("fillorin"));
			map.put("state", info.getStringExtra("bizreason"));
			list.add(map);

			map = new HashMap<String, String>();
			map.put("cphm", "委托单位");
			map.put("state", info.getStringExtra("entrustmechanism"));
			list.add(map);
		}
		map = new HashMap<String, String>();
		map.put("cphm", "领取方式");
		map.put("state", info.getStringExtra("receive"));
		list.add(map);

		// Only postal delivery adds the three recipient rows for phone, address and postal code.
		if ("邮政送达".equals(info.getStringExtra("receive"))) {
			map = new HashMap<String, String>();
			map.put("cphm", "收件人联系电话");
			map.put("state", info.getStringExtra("phone"));
			list.add(map);

			map = new HashMap<String, String>();
			map.put("cphm", "收件人地址");
			map.put("state", info.getStringExtra("address"));
			list.add(map);

			map = new HashMap<String, String>();
			map.put("cphm", "收件人邮编");
			map.put("state", info.getStringExtra("code"));
			list.add(map);
		}

		FillOrInCheckDataAdapter adapter = new FillOrInCheckDataAdapter(
				getApplicationContext(), list);

		infoListView = (ListView) findViewById(R.id.cphm_info_container);
		infoListView.setAdapter(adapter);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.exit_change_jdc_business:
			new CustomPopupWindow(this,"确认退出此业务办理？",
					new CheckDataConfirmListener(this));
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any returning result is forwarded with the fixed REQUEST_CODE, regardless of the
		// incoming requestCode.
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
	}

	public void up(View v) {
		finish();
	}

	public void down(View v) {
		// setClass changes the received Intent itself, so the next screen gets exactly the extras
		// this screen was started with.
		startActivityForResult((getIntent().setClass(getApplicationContext(),
				ActivityFillOrInCertificateOfLogoJDCBusinessSendMsg.class)), RequestLiuCheng.REQUEST_CODE);
	}
}
