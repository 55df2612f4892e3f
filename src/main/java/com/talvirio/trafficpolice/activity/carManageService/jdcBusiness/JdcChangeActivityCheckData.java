/*
 * Shows the contact-change details from the "info" extra as a label/value list for the user to
 * check before sending. initViews sets the user name from the stored real name, builds one map per
 * row with the label under cphm and the value under state, and binds the rows through
 * ChangeLXJSZCheckDataAdapter. down hands the same object, now carrying that name, to
 * JdcChangeActivityJDCBusinessSendMsg, started for a result whose code is passed to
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
import com.talvirio.trafficpolice.adapter.ChangeLXJSZCheckDataAdapter;
import com.talvirio.trafficpolice.model.ChangeLXBuBanJiaShiZheng;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.session.UserInfoStore;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 
 * @content 机动车业务办理核对信息
 */
public class JdcChangeActivityCheckData extends NetToDoBaseActivity implements View.OnClickListener {

	private TextView titleText;
	private Button backButton;
	private ChangeLXBuBanJiaShiZheng changeInfo;
	private ListView infoList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jdc_checklist);
		initViews();
	}
	
	void initViews(){
		titleText = (TextView) findViewById(R.id.title_view);
		titleText.setText("变更机动车所有人联系方式");
		backButton = (Button) findViewById(R.id.title_back_button);
		backButton.setOnClickListener(this);
		
		// When the extra is missing, changeInfo stays null and no list is bound, but down still
		// starts the send screen with a null extra; that screen then skips the submission.
		changeInfo = (ChangeLXBuBanJiaShiZheng) this.getIntent().getSerializableExtra("info");
		if(changeInfo != null){
			// The stored real name replaces any name that came with the extra, so the first row
			// shows the logged-in user.
			changeInfo.setUserName(UserInfoStore.getValue(getApplicationContext(), "userRealName"));
			ArrayList<HashMap<String, String>> listData = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> map1 = new HashMap<String, String>();
			map1.put("cphm", "姓名");
			map1.put("state", changeInfo.getUserName());
			listData.add(map1);
			
			map1 = new HashMap<String, String>();
			map1.put("cphm", "号牌号码");
			// The plate number is shown with 粤 prefixed; the object itself keeps the unprefixed
			// value that is later submitted.
			map1.put("state", "粤"+changeInfo.getHphm());
			listData.add(map1);
			
			
			map1 = new HashMap<String, String>();
			map1.put("cphm", "移动电话");
			map1.put("state", changeInfo.getCellPhone());
			listData.add(map1);
			
			map1 = new HashMap<String, String>();
			map1.put("cphm", "固定电话");
			map1.put("state", changeInfo.getGdPhone());
			listData.add(map1);
			
			map1 = new HashMap<String, String>();
			map1.put("cphm", "电子邮箱");
			map1.put("state", changeInfo.getEmail());
			listData.add(map1);
			
			map1 = new HashMap<String, String>();
			map1.put("cphm", "联系地址");
			map1.put("state", changeInfo.getLxAddress());
			listData.add(map1);
			
			map1 = new HashMap<String, String>();
			map1.put("cphm", "邮政编码");
			map1.put("state", changeInfo.getMailCode());
			listData.add(map1);
			

			// Row order follows the order of listData: name, plate, mobile, landline, email,
			// address, postcode.
			ChangeLXJSZCheckDataAdapter testAdapter = new ChangeLXJSZCheckDataAdapter(getApplicationContext(), listData);
			infoList = (ListView) findViewById(R.id.chs_info_listView);
			infoList.setAdapter(testAdapter);


		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_button:
			finish();
			break;
		}
	}
	/**
	 * 修改联系方式
	 */
	public void up(View v){
		// Closing returns to the previous screen, where the details can be changed and this check
		// screen opened again.
		finish();
	}
	/**
	 * 发送申请信息
	 */
	 public void down(View v){
		Intent intent = new Intent(getApplicationContext(),
				JdcChangeActivityJDCBusinessSendMsg.class);
		intent.putExtra("info", changeInfo);
		// The send screen's result comes back in onActivityResult below.
		this.startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE); 
	}
	
	
	 @Override
		protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
			super.onActivityResult(requestCode, resultCode, intent);
			// requestCode is not checked here; the fixed REQUEST_CODE and the returned resultCode
			// are what get passed on.
			RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
		}

}
