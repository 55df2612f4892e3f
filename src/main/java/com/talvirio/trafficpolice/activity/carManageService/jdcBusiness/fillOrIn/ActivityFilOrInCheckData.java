/*
 * Shows a read-only summary of the data picked in ActivityFillOrInSubmitInfo before it is sent.
 * initViews turns extras from the launching Intent into label/value rows for
 * FillOrInCheckDataAdapter. It adds the address and postal-code rows only when the pickup method
 * is postal delivery. down reuses that same Intent, pointed at ActivityFillOrInJDCBusinessSendMsg,
 * so every extra gathered earlier travels on to the send step. up just finishes, and the exit
 * button asks for confirmation through CustomPopupWindow.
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
import com.talvirio.trafficpolice.adapter.FillOrInCheckDataAdapter;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityFilOrInCheckData extends NetToDoBaseActivity implements View.OnClickListener {

	private Button exitButton;
	private ListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filorin_check);
		
		((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("tv_title"));
		
		initViews();
	}
	
	void initViews() {
		exitButton = (Button) findViewById(R.id.button_exit);
		exitButton.setOnClickListener(this);
		
		Intent intent = getIntent();
		// Every row uses the same two keys: cphm for its label and state for its value.
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("cphm", "所有人");
		map.put("state", intent.getStringExtra("name"));
		list.add(map);
		map = new HashMap<String, String>();
		map.put("cphm", "号牌号码");
		// A fixed prefix character is joined to the hphm extra for display only; the extra itself
		// stays unchanged for the send step.
		map.put("state", "粤" + intent.getStringExtra("hphm"));
		list.add(map);
		map = new HashMap<String, String>();
		// The label of this row is not fixed: ActivityFillOrInSubmitInfo sets fillorin to one of
		// two reason labels, depending on motorVehicleNetDoType, and bizreason holds the chosen
		// reason text. For other types that screen does not set fillorin.
		map.put("cphm", intent.getStringExtra("fillorin"));
		map.put("state", intent.getStringExtra("bizreason"));
		list.add(map);
		map = new HashMap<String, String>();
		map.put("cphm", "固封地点");
		map.put("state", intent.getStringExtra("vehiclemgrname"));
		list.add(map);
		map = new HashMap<String, String>();
		map.put("cphm", "领取方式");
		map.put("state", intent.getStringExtra("receive"));
		list.add(map);
		map = new HashMap<String, String>();
		map.put("cphm", "收件人联系电话");
		map.put("state", intent.getStringExtra("phone"));
		list.add(map);
		// 当选择邮政送达时，需要显示收件人地址，以及收件人邮编
		if("邮政送达".equals(intent.getStringExtra("receive"))) {
			map = new HashMap<String, String>();
			map.put("cphm", "收件人地址");
			map.put("state", intent.getStringExtra("address"));
			list.add(map);
			
			map = new HashMap<String, String>();
			map.put("cphm", "收件人邮编");
			map.put("state", intent.getStringExtra("code"));
			list.add(map);
		}
		
		FillOrInCheckDataAdapter adapter = new FillOrInCheckDataAdapter(
				getApplicationContext(), list);
		listView = (ListView) findViewById(R.id.lv_filorin);
		listView.setAdapter(adapter);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_exit:
			new CustomPopupWindow(this, "确认退出此业务办理？",
					new CheckDataConfirmListener(this));
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Results from the next step arrive here because it is started with the same request code,
		// REQUEST_CODE.
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
	}
	
	/**
	 * 上一步功能实现
	 * 
	 * @param v
	 */
	public void up(View v) {
		// Finishing returns to the screen that started this one for a result, so its
		// onActivityResult runs.
		finish();
	}

	/**
	 * 下一步功能实现
	 * 
	 * @param v
	 */
	public void down(View v) {
		// Only the target class changes, so all extras (name, hphm, hpzl, receive, method,
		// address, code and the rest) reach the send step as they are.
		Intent intent = getIntent();
		intent.setClass(getApplicationContext(),
				ActivityFillOrInJDCBusinessSendMsg.class);
		startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);

	}
}
