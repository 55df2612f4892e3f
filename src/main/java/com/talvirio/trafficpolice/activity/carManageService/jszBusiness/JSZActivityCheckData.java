/*
 * Turns the BuBanJiaShiZheng from the "info" extra into label/value rows for a review list, then
 * forwards the same object to JSZActivityJDCBusinessSendMsg. Each row is a map handed to
 * ZiYuanJSZCheckDataAdapter, and the row order is fixed by the order of the addRow calls. The
 * top-left button and up both finish; down starts the next step for a result, and that result is
 * handed to RequestLiuCheng.
 */
package com.talvirio.trafficpolice.activity.carManageService.jszBusiness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.adapter.ZiYuanJSZCheckDataAdapter;
import com.talvirio.trafficpolice.model.BuBanJiaShiZheng;
import com.talvirio.trafficpolice.model.RequestLiuCheng;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 驾驶证补领：核对提交的资料（"info" 附加项里的 BuBanJiaShiZheng），下一步去发送申请。
 */
public class JSZActivityCheckData extends NetToDoBaseActivity implements View.OnClickListener {

	private BuBanJiaShiZheng info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jsz_activity_check_data);
		((TextView) findViewById(R.id.title)).setText("驾驶证补领");
		findViewById(R.id.LeftTopButton).setOnClickListener(this);
		info = (BuBanJiaShiZheng) getIntent().getSerializableExtra("info");
		// Without the extra, no rows or adapter are set, and down forwards a null info.
		if (info != null) {
			ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
			// Row 2 is the photo: the shared check-data rows show that row as an image.
			addRow(rows, "所有人", info.getUserName());
			addRow(rows, "回执编号", info.getBackCode());
			addRow(rows, "驾驶人照片", info.getLocalFileName());
			addRow(rows, "丢失日期", info.getLostDate());
			// Method "1" is postal delivery and adds the address and postcode rows.
			if ("1".equals(info.getMethod())) {
				addRow(rows, "领取方式", "邮政送达");
				addRow(rows, "收件人联系电话", info.getPhone());
				addRow(rows, "收件人地址", info.getAddress());
				addRow(rows, "收件人邮编", info.getMailCode());
			} else {
				addRow(rows, "领取方式", "到车管所领取");
				addRow(rows, "收件人联系电话", info.getPhone());
			}
			((ListView) findViewById(R.id.lvCheckData))
					.setAdapter(new ZiYuanJSZCheckDataAdapter(getApplicationContext(), rows));
		}
	}

	/**
	 * The label goes under "cphm" and the value under "state"; a null value is stored as null.
	 */
	private static void addRow(ArrayList<HashMap<String, String>> rows, String label, String value) {
		HashMap<String, String> row = new HashMap<String, String>();
		row.put("cphm", label);
		row.put("state", value);
		rows.add(row);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.LeftTopButton) {
			finish();
		}
	}

	public void up(View v) {
		finish();
	}

	public void down(View v) {
		// Only info is carried forward; the incoming intent's other extras are not copied.
		Intent intent = new Intent(getApplicationContext(), JSZActivityJDCBusinessSendMsg.class);
		intent.putExtra("info", info);
		startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The fixed REQUEST_CODE is passed rather than the received requestCode, together with
		// resultCode.
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
	}
}
