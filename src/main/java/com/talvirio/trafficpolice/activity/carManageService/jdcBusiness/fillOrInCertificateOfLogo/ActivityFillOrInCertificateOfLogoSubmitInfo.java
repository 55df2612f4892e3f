/*
 * Collects the fields of one certificate-or-logo application and forwards them to the check-data
 * screen, with rows chosen by the "motorVehicleNetDoType" extra. initItems builds the rows.
 * Tapping a row either opens showReasonPopup, whose option buttons write into the static
 * currentRow cell, or starts a picker whose result onActivityResult writes into that same cell.
 * down() reads back the first child of each visible row's cell, checks it by row index and, if
 * every row is filled, sends everything on through the launching Intent.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrInCertificateOfLogo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.adapter.CertifiOfLogoSubmitInfoItemAdapter;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityFillOrInCertificateOfLogoSubmitInfo extends NetToDoBaseActivity implements View.OnClickListener {	
	
	private Button submitButton;
	/**
	 * Package-visible so the dismiss and option listeners can close it; onKeyDown treats null or
	 * not showing as no popup.
	 */
	PopupWindow popupWindow;
	/**
	 * Value cell of the row last tapped. SubmitItemClickListener sets it, and
	 * SubmitOptionClickListener and onActivityResult replace its contents; down() also overwrites
	 * it while scanning rows.
	 */
	public static	LinearLayout currentRow =null;
	private  ListView itemList;
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.activity_fillorincertificateoflogo_submitinfo);
	  
	  
	  TextView tv_title = (TextView) findViewById(R.id.tv_title);
	  tv_title.setText(getIntent().getStringExtra("tv_title"));
	  TextView remind_text = (TextView) findViewById(R.id.remind_text);
	  remind_text.setText(getIntent().getStringExtra("remind_text"));
	  	 
	  	initItems();
		 
	 }
	
	
	/**
	 * Builds one row map per field, label under "cphm", in the order down() checks by index:
	 * hlDengJiZS gives reason, certificate number and receive method; bhLingHGBZ gives reason and
	 * receive method; weiTuoHeFaJYHGBZ gives reason, entrusted unit and receive method. Any other
	 * type gets only the receive-method row, which down() only checks for a non-empty cell.
	 */
	void initItems(){
		
		submitButton = (Button) findViewById(R.id.submitButton); 
		ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
		
		if("hlDengJiZS".equals(getIntent().getStringExtra("motorVehicleNetDoType"))){
			HashMap<String, String> item01 = new HashMap<String, String>();
			item01.put("cphm", "换领原因");
			data.add(item01);
			HashMap<String, String> item02 = new HashMap<String, String>();
			item02.put("cphm", "登记证书编号");		
			data.add(item02);		
			
		}else if("bhLingHGBZ".equals(getIntent().getStringExtra("motorVehicleNetDoType"))){		
			HashMap<String, String> item01 = new HashMap<String, String>();
			item01.put("cphm", "办理原因");
			data.add(item01);
		}else if("weiTuoHeFaJYHGBZ".equals(getIntent().getStringExtra("motorVehicleNetDoType"))){		
			HashMap<String, String> item01 = new HashMap<String, String>();
			item01.put("cphm", "办理原因");
			data.add(item01);
			HashMap<String, String> item02 = new HashMap<String, String>();
			item02.put("cphm", "委托单位");
			item02.put("state", "");
			data.add(item02);
		}
		HashMap<String, String> item04 = new HashMap<String, String>();
		item04.put("cphm", "领取方式");
		data.add(item04);
		CertifiOfLogoSubmitInfoItemAdapter itemAdapter = new CertifiOfLogoSubmitInfoItemAdapter(this, data, null);
		itemList = (ListView) findViewById(R.id.submitDateItem);
		itemList.setAdapter(itemAdapter);
		itemList.setOnItemClickListener(new SubmitItemClickListener(this));		
	}
	
	
	 
	 @Override
	 public void onClick(View view) {	
	  switch (view.getId()) {	  
	  case R.id.submitButton:
		  // Only choice 1 of this dialog ends the business, through SubmitConfirmListener.
		  new CustomPopupWindow(ActivityFillOrInCertificateOfLogoSubmitInfo.this, "确认退出此业务办理？", new  SubmitConfirmListener(this));
		  break;
		  
	  }
	 }

	
	
public void up(View view){	
			
		finish();
		
	}
	
	public void down(View view){
		
		// Reuses the launching Intent, so every extra already on it goes to the next screen with
		// the new ones, including the method, name, phone, address and code that onActivityResult
		// copied in.
		Intent i = getIntent();
		i.setClass(getApplicationContext(), ActivityFilOrInCertificateOfLogoCheckData.class);
		// Scans only the rows the ListView has as children and returns with a toast at the first
		// failing row, so nothing starts unless all of them pass. For example, hlDengJiZS with
		// rows "损毁", "12345" and a chosen method adds bizreason, vehicleregnum and receive.
		for(int j=0; j<itemList.getChildCount(); j++){
			//获取当前行的数据单元格
			currentRow = (LinearLayout) itemList.getChildAt(j)
					.findViewById(R.id.VEHICLE_ITEM_VALUE_LIN);
			View cellWrap;
			// A cell with no child view counts as incomplete for every row type.
			if(currentRow.getChildCount() > 0){
				cellWrap = currentRow.getChildAt(0);
			}else{
				Toast.makeText(this, "办理资料不完整！", Toast.LENGTH_LONG).show();
				return;
			}
			
			if("hlDengJiZS".equals(getIntent().getStringExtra("motorVehicleNetDoType"))){				
				i.putExtra("fillorin", "换领原因");
				if(j==0){
				TextView reason = (TextView) cellWrap;
					if("".equals(reason.getText())){
						Toast.makeText(this,"请选择办理原因！", Toast.LENGTH_LONG).show();
						return;
					}else{
						Log.i("", "办理原因： "+reason.getText().toString());
						i.putExtra("bizreason", reason.getText().toString());
					}
				}else if(j==1){
					EditText registerNum = (EditText) cellWrap;
					
					// Prefixing "" makes a String of the Editable before trimming, so input made
					// only of whitespace counts as empty.
					if("".equals((""+ registerNum.getText()).trim())){
						Toast.makeText(this,"请输入登记证书编号！", Toast.LENGTH_LONG).show();
						return;
					}else{						
						Log.i("", "： "+registerNum.getText());
						i.putExtra("vehicleregnum", registerNum.getText().toString());					
					}
					
				}else if(j==2){
					TextView method = (TextView) cellWrap;
					if("".equals(method.getText())){
						Toast.makeText(this, "请选择领取方式！", Toast.LENGTH_LONG).show();
						return;
					}else{
						Log.i("", " 领取方式： "+method.getText());
						i.putExtra("receive", method.getText().toString());
					}				
				}
							
			}else if("bhLingHGBZ".equals(getIntent().getStringExtra("motorVehicleNetDoType"))){
				i.putExtra("fillorin", "办理原因");
				if(j==0){					
					TextView bizreason = (TextView) cellWrap ;
					if("".equals(bizreason.getText())){
						Toast.makeText(this,"请选择换领原因！", Toast.LENGTH_LONG).show();
						return;
					}else{
						Log.i("", "：bizreason "+bizreason.getText());
						i.putExtra("bizreason", bizreason.getText().toString());
					}
				}else if(j==1){
					TextView method = (TextView) cellWrap;
					if("".equals(method.getText())){
						Toast.makeText(this,"请选择领取方式！", Toast.LENGTH_LONG).show();
						return;
					}else{
						Log.i("", "领取方式： "+method.getText().toString());
						i.putExtra("receive", method.getText().toString());
					}					
				}
			}else if("weiTuoHeFaJYHGBZ".equals(getIntent().getStringExtra("motorVehicleNetDoType"))){
				i.putExtra("fillorin", "办理原因");
				if(j==0){					
					TextView bizreason = (TextView) cellWrap ;
					Log.i("", "：bizreason "+bizreason.getText().toString());
					if("".equals(bizreason.getText())){
						Toast.makeText(this,"请选择换领原因！", Toast.LENGTH_LONG).show();
						return;
					}else{					
						i.putExtra("bizreason", bizreason.getText().toString());
					}
				}else if(j==1){
					EditText oraginationt = (EditText) cellWrap;
					if("".equals(("" + oraginationt.getText()).trim())){
						Toast.makeText(this,"请输入委托单位！", Toast.LENGTH_LONG).show();
						return;
					}else{
						Log.i("", "委托单位： "+oraginationt.getText().toString());
						i.putExtra("entrustmechanism", oraginationt.getText().toString());
					}
					
				}else if(j==2){
					TextView method = (TextView) cellWrap;
					Log.i("", "领取方式： "+method.getText().toString());
					if("".equals(method.getText())){
						Toast.makeText(this,"请选择领取方式！", Toast.LENGTH_LONG).show();
						return;
					}else{
						i.putExtra("receive", method.getText().toString());
					}
					
				}				
				
			}		
		}		
		i.putExtra("hpzl", getIntent().getStringExtra("hpzl"));
		i.putExtra("hphm", getIntent().getStringExtra("hphm"));
 		// REQUEST_CODE is the same request code that onActivityResult hands to
 		// RequestLiuCheng.finithActivity.
 		startActivityForResult(i, RequestLiuCheng.REQUEST_CODE);	
	}
	
	
	
	/**
	 * Shows a full-screen popup with one button per list entry plus a dismiss button; an empty
	 * list gives only the dismiss button. Each option writes into currentRow, so currentRow must
	 * be set before the call. The popup is kept in popupWindow for the listeners and onKeyDown.
	 */
	@SuppressWarnings("deprecation")
	final void showReasonPopup(View parent, List<String> list){
		LinearLayout itemWrap = null;
		View logo_wrap = this.getLayoutInflater().inflate(R.layout.pop_window,null);
		popupWindow = new PopupWindow(logo_wrap,  LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		Button dismiss_button = (Button) logo_wrap.findViewById(R.id.choose_dismiss);
		dismiss_button.setOnClickListener(new SubmitDismissListener(this));
		itemWrap = (LinearLayout) logo_wrap.findViewById(R.id.chooseItem_wrap);
		for (String arg : list) {
			View item = this.getLayoutInflater().inflate(R.layout.logo_items,null);			
			Button chooseLogo = (Button) item.findViewById(R.id.logo_data);
			chooseLogo.setOnClickListener(new SubmitOptionClickListener(this, arg));
			chooseLogo.setText(arg);			
			itemWrap.addView(item);
		}	
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		popupWindow.update();
	}
	
	/**
	 * Result code 20 carries the receive-method answer. A "method" of "1" shows the postal label;
	 * any other value, or none, shows the pick-up label. The five extras are copied onto this
	 * activity's Intent so down() forwards them, and the result Intent becomes the label's tag.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		Log.i("", "requestCode:"+requestCode+" --------- "+"resultCode:"+resultCode);
		
		TextView textView;
		if(resultCode==20){
			String method = data.getStringExtra("method");
			textView = new TextView(getApplicationContext());
			textView.setTextSize(18);
			if(method != null && "1".equals(method)){
				textView.setText("邮政送达");
				
			}else{
				textView.setText("到车管所领取");
			}
			Intent intent = getIntent();
			intent.putExtra("method", data.getStringExtra("method"));
			intent.putExtra("name", data.getStringExtra("name"));
			intent.putExtra("phone", data.getStringExtra("phone"));
			intent.putExtra("address", data.getStringExtra("address"));
			intent.putExtra("code", data.getStringExtra("code"));
			textView.setTag(data);
			Log.i("", "============address:"+data.getStringExtra("address"));			
			// currentRow is null before any row tap or after onDestroy; then no label is shown,
			// but the extras above are still stored.
			if(currentRow != null){
				currentRow.removeAllViews();
				currentRow.addView(textView);
			}
			
		}		
		super.onActivityResult(requestCode, resultCode, data);
		// Runs for every result, always passing REQUEST_CODE as the request code.
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
	}
		
	@Override
	protected void onDestroy() {
		// Clears the static reference so it no longer holds this screen's view after the activity
		// is gone.
		currentRow = null;
		super.onDestroy();
	}

	/**
	 * Back with a showing popup only dismisses it and consumes the key. Every other case,
	 * including a dismissed but non-null popup, goes to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isPop = false;
		if(keyCode==KeyEvent.KEYCODE_BACK&&popupWindow != null){
			if(popupWindow.isShowing()){
				popupWindow.dismiss();
				isPop = true;
			}
		}
		if(!isPop){
			isPop = super.onKeyDown(keyCode, event);
		}
		return isPop;
	}

}
