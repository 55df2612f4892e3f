/*
 * Shows a read-only summary of the values collected for a replacement application before it is
 * sent. Each row's label and value come from the launching intent's extras. down forwards the same
 * intent, with all its extras, to ActivityJDCBusinessSendMsg for a result. up simply finishes. The
 * back button first asks for confirmation in a popup. Returned results go to
 * RequestLiuCheng.finithActivity.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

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
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityCheckData extends NetToDoBaseActivity implements View.OnClickListener{
	
	private ListView listView;
	private Button exitButton;	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jdc_business_check_data);
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		// The title comes from the "tv_title" extra; a missing extra leaves it null.
		tv_title.setText(getIntent().getStringExtra("tv_title"));
		initList();
	}
	
	void initList() {
		exitButton = (Button)findViewById(R.id.back_btn);
		exitButton.setOnClickListener(this);
		Intent intent = getIntent();
		// Each row is one map: key "cphm" holds the label and key "state" holds the value shown
		// for it.
		ArrayList<HashMap<String,String>> data = new ArrayList<HashMap<String,String>>();
		HashMap<String,String> map = new HashMap<String,String>();
		map.put("cphm", "所有人");
		map.put("state", intent.getStringExtra("name"));
		data.add(map);
		map = new HashMap<String, String>();
		map.put("cphm", "号牌号码");
		// A fixed character is prefixed to the hphm extra; through string concatenation a missing
		// extra shows as that character followed by "null".
		map.put("state", "粤"+intent.getStringExtra("hphm"));
		data.add(map);
		
		map = new HashMap<String, String>();
		map.put("cphm", "补领原因");
		map.put("state",intent.getStringExtra("bizreason"));
		data.add(map);
		
		map = new HashMap<String, String>();
		map.put("cphm", "机动车照片");
		map.put("state",intent.getStringExtra("imagePath"));
		data.add(map);
		
		map = new HashMap<String, String>();
		map.put("cphm", "领取方式");
		map.put("state",intent.getStringExtra("receive"));
		data.add(map);
		
		map = new HashMap<String, String>();
		map.put("cphm", "收件人联系电话");
		map.put("state",intent.getStringExtra("phone"));
		data.add(map);
		
		// Address and postcode rows are added only when "receive" equals "邮政送达", so the list has
		// eight rows in that case and six otherwise.
		if ("邮政送达".equals(intent.getStringExtra("receive"))) {
			map = new HashMap<String, String>();
			map.put("cphm", "收件人地址");
			map.put("state",intent.getStringExtra("address"));
			data.add(map);
			
			map = new HashMap<String, String>();
			map.put("cphm", "收件人邮编");
			map.put("state",intent.getStringExtra("code"));
			data.add(map);
		}
		
		CheckDataAdapter adapter =  new CheckDataAdapter(getApplicationContext(), data);
		listView = (ListView)findViewById(R.id.listView);
		listView.setAdapter(adapter);
	}
	
	/**
	 * Finishes without setting a result.
	 */
	public void up(View v) {
		finish();
	}
	
	/**
	 * setClass changes the launching intent itself, so the send screen receives every extra used
	 * to build this list.
	 */
	public void down(View v) {
		startActivityForResult(getIntent().setClass(getApplicationContext(), 
				ActivityJDCBusinessSendMsg.class), RequestLiuCheng.REQUEST_CODE);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.back_btn:
			// What happens after confirmation is decided by CheckDataConfirmListener, which
			// receives this activity.
			new CustomPopupWindow(this, "确认退出此业务办理？", new CheckDataConfirmListener(this));
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
	}
}
