/*
 * Lets the applicant confirm a voluntary downgrade request before it is sent. The
 * ZiYuanBuBanJiaShiZheng in the "info" extra becomes rows of a ListView, and "down" passes the
 * same object on to ZiYuanJSZActivityJDCBusinessSendMsg. "up" goes back one step. Any result from
 * the next screen is forwarded through RequestLiuCheng.finithActivity.
 */
package com.talvirio.trafficpolice.activity.carManageService.ZiYuanJszBusiness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.adapter.ZiYuanJSZCheckDataAdapter;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.ZiYuanBuBanJiaShiZheng;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 确认申请信息的界面,用于提交申请信息
 *
 */
public class ZiYuanJSZActivityCheckData extends NetToDoBaseActivity implements View.OnClickListener{

	private ListView listView;
	
	private Button backButton;
	private TextView titleView;
	
	/**
	 * Read once from the intent in initViews, then handed unchanged to the next screen by down().
	 */
	private ZiYuanBuBanJiaShiZheng licenseData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.ziyuan_checkdata);
		
		initViews();
		
	}
	
	void initViews(){
		titleView = (TextView)findViewById(R.id.title_label);
		titleView.setText("自愿降低准驾车型换证");
		backButton = (Button)findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		
		licenseData = (ZiYuanBuBanJiaShiZheng)getIntent().getSerializableExtra("info");
		// With no "info" extra, no adapter is set and the list stays empty, but down() still
		// starts the next screen with a null extra.
		if(licenseData != null){
			// Each row is a map whose "cphm" key holds the label and whose "state" key holds the
			// value; ZiYuanJSZCheckDataAdapter receives the list in this order.
			ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> item1 = new HashMap<String, String>();
			item1.put("cphm", "所有人");
			item1.put("state", licenseData.getUserName());
			data.add(item1);
			
			HashMap<String, String> item7 = new HashMap<String, String>();
			item7.put("cphm", "回执编号");
			item7.put("state", licenseData.getBackCode());
			data.add(item7);
			
			HashMap<String, String> item4 = new HashMap<String, String>();
			item4.put("cphm", "驾驶人照片");
			item4.put("state", licenseData.getLocalFileName());
			data.add(item4);
			
			HashMap<String, String> item5 = new HashMap<String, String>();
			item5.put("cphm", "降级后准驾车型");
			item5.put("state", licenseData.getCanDriverCarType().getDescription());
			data.add(item5);
			
			HashMap<String, String> item8 = new HashMap<String, String>();
			item8.put("cphm", "收件人联系电话");
			item8.put("state", licenseData.getPhone());
			// The phone row is built before the branch so that both branches can add it straight
			// after the delivery-method row.
			HashMap<String, String> item6 = new HashMap<String, String>();
			item6.put("cphm", "领取方式");
			
			// A method of "1" gives eight rows: owner, receipt number, photo, new class, "postal
			// delivery", phone, address and postcode. Any other value, null included since equals
			// is called on the literal, gives six rows ending with "collect at the vehicle office"
			// and phone.
			if("1".equals(licenseData.getMethod())){
				item6.put("state", "邮政送达");
				data.add(item6);
				data.add(item8);
				HashMap<String, String> item9 = new HashMap<String, String>();
				item9.put("cphm", "收件人地址");
				item9.put("state", licenseData.getAddress());
				data.add(item9);
				HashMap<String, String> item10 = new HashMap<String, String>();
				item10.put("cphm", "收件人邮编");
				item10.put("state", licenseData.getMailCode());
				data.add(item10);
			}else{
				item6.put("state", "到车管所领取");
				data.add(item6);
				data.add(item8);
			}
			
			
			ZiYuanJSZCheckDataAdapter adapter = new ZiYuanJSZCheckDataAdapter(getApplicationContext(), data);
			listView = (ListView)findViewById(R.id.lv_checkdata);
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back_button:
			finish();
			break;

		}
		
	}
	
	/**
	 * Returns to the previous step without setting a result.
	 */
	public void up(View v){
		finish();
	}
	
	/**
	 * REQUEST_CODE here is the code that onActivityResult below forwards.
	 */
	public void down(View v){
		Intent intent = new Intent(getApplicationContext(), ZiYuanJSZActivityJDCBusinessSendMsg.class);
		intent.putExtra("info", licenseData);
		startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// All results are passed on with REQUEST_CODE, the code used by down().
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
		
	}

}
