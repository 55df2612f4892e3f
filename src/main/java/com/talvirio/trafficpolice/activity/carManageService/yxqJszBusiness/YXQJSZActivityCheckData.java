/*
 * Shows the collected renewal data as a read-only list so the user can confirm it before
 * submission. The same screen serves the business named SHJSZActivitySubmitInfo. It reads
 * activityName and the serialized info object from its intent. activityName picks the title and,
 * in down, which send screen follows. info fills a label/value list through
 * ZiYuanJSZCheckDataAdapter. up finishes back to editing, and results from the send screen are
 * forwarded to RequestLiuCheng.
 */
package com.talvirio.trafficpolice.activity.carManageService.yxqJszBusiness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.activity.carManageService.shJszBusiness.SHJSZActivityJDCBusinessSendMsg;
import com.talvirio.trafficpolice.adapter.ZiYuanJSZCheckDataAdapter;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.ZiYuanBuBanJiaShiZheng;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * 填写资料 - 确认是否正确，
 */

public class YXQJSZActivityCheckData extends NetToDoBaseActivity 
implements OnClickListener{
	private Button backButton  ;
	
	private ListView infoList;
	private ZiYuanBuBanJiaShiZheng info;
	private TextView titleText;
	private String activityName;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.business_yxqjsz_activity_check_data);
		initViews();
	}
	
	void initViews(){
		titleText=(TextView)this.findViewById(R.id.title);
		activityName=this.getIntent().getStringExtra("activityName");
		// Only the exact value SHJSZActivitySubmitInfo switches the title; a null or any other
		// name keeps the expiry-renewal title.
		if("SHJSZActivitySubmitInfo".equals(activityName))
			titleText.setText("驾驶证损毁换证");
		else
			titleText.setText("有效期满换证");
		
		backButton=(Button)this.findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		
		info=(ZiYuanBuBanJiaShiZheng)this.getIntent().getSerializableExtra("info");
		// Without an info extra the list is never built or attached, so only the title and buttons
		// show, and down then passes a null info on.
		if(info!=null){
			// Each row is a map with the label under cphm and the value under state, the same key
			// pair the submit form's rows use.
			ArrayList<HashMap<String, String>> dataList=new ArrayList<HashMap<String,String>>();
			
			HashMap<String,String> row1= new HashMap<String,String>();
			row1.put("cphm", "所有人");
			row1.put("state", info.getUserName());
			dataList.add(row1);
			
			HashMap<String,String> row2= new HashMap<String,String>();
			row2.put("cphm", "回执编号");
			row2.put("state", info.getBackCode());
			dataList.add(row2);
			
			HashMap<String,String> row3= new HashMap<String,String>();
			row3.put("cphm", "驾驶人照片");
			row3.put("state", info.getLocalFileName());
			dataList.add(row3);
			
			// row6, the phone, is built ahead of the branch so that both branches can add it
			// directly after the receive-method row.
			HashMap<String,String> row6= new HashMap<String,String>();
			row6.put("cphm", "收件人联系电话");
			row6.put("state", info.getPhone());
			
			HashMap<String,String> row4= new HashMap<String,String>();
			row4.put("cphm", "领取方式");
			// Method "1" is postal delivery and adds the address and postcode rows, giving 7 rows.
			// Any other value, null included, is collection in person and gives 5 rows.
			if("1".equals(info.getMethod())){
				row4.put("state", "邮政送达");
				dataList.add(row4);
				dataList.add(row6);
				
				HashMap<String,String> row5= new HashMap<String,String>();
				row5.put("cphm", "收件人地址");
				row5.put("state", info.getAddress());
				dataList.add(row5);
				HashMap<String,String> row7= new HashMap<String,String>();
				row7.put("cphm", "收件人邮编");
				row7.put("state", info.getMailCode());
				dataList.add(row7);
			}else{
				row4.put("state", "到车管所领取");
				dataList.add(row4);
				dataList.add(row6);
				}
			
			
			ZiYuanJSZCheckDataAdapter adapter=new ZiYuanJSZCheckDataAdapter(getApplicationContext(), dataList);
			infoList=(ListView)this.findViewById(R.id.list);
			infoList.setAdapter(adapter);
		}
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;

		default:
			break;
		}
	
	}
	
	/**
	 * Returns to the form by finishing without setting a result.
	 */
	public void up(View v){
		finish();
	}
	/**
	 * The next screen is chosen by the same activityName test as the title. The same info object
	 * is passed on, under REQUEST_CODE.
	 */
	public void down(View v){
		if("SHJSZActivitySubmitInfo".equals(activityName)){
			Intent intent = new Intent(getApplicationContext(),
					SHJSZActivityJDCBusinessSendMsg.class);
			intent.putExtra("info", info);
			startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);
		}else{
			Intent intent = new Intent(getApplicationContext(),
					YXQJSZActivityJDCBusinessSendMsg.class);

			intent.putExtra("info", info);
			startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);
		}

	}
	
	/**
	 * All results are passed to RequestLiuCheng with code REQUEST_CODE.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		RequestLiuCheng.finithActivity(YXQJSZActivityCheckData.this, RequestLiuCheng.REQUEST_CODE,
				resultCode);
	}
}
