/*
 * Lists a vehicle's traffic violation records and can reload them from the server. On creation and
 * on each new intent it reads the car and the violation from "myCar" and "model", then posts the
 * violation's list to ViolationListHandler as a msgLoading message. loadRecords clears the current
 * views and adapter, shows a progress dialog and requests ApiUrls.findVehicleViolationListUrl with
 * the car's fields and the device id; ViolationListCallback receives the answer. Failures reach
 * the handler as msgFailed messages through showMessage.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.ViolationModel;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.List;

import org.json.JSONObject;

public class ActivityTrafficIllegalListInfo extends BaseActivity implements View.OnClickListener {
	/**
	 * These are the what codes for handler: msgLoading carries the initial list and msgFailed a
	 * message to show; this class does not post msgDone.
	 */
	private final int msgLoading = 0;
	private final int msgFailed = 1;
	private final int msgDone = 2;
	/**
	 * Request code of the child screen whose result RESULT_CODE triggers loadRecords.
	 */
	private final int requestRefresh = 0x0111;
	Context context;
	private TextView titleView;
	private Button backButton;
	private Intent intent;
	LayoutInflater inflater;
	private ViolationModel violation;
	ViolationListAdapter adapter;
	List<View> views;
	/**
	 * Set back to 0 at the start of every loadRecords call.
	 */
	int pageIndex=0;
	ModelBindVehicle car;
	ListView listView;
	ApiClient apiClient = ApiClient.getInstance();
	ProgressDialog progressDialog;
	
	Handler handler = new ViolationListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.background_infomation);
		context = this;
		inflater = LayoutInflater.from(context);
		readIntent();
	}

	void readIntent() {
		intent = getIntent();
		car = (ModelBindVehicle) intent.getSerializableExtra("myCar");
		violation = (ViolationModel) intent.getSerializableExtra("model");
		initViews();
	}

	void initViews() {
		titleView = (TextView) findViewById(R.id.plate_number);
		if (car != null) {
			titleView.setText("粤" + car.hphm);
		}else{
			titleView.setText("交通违法记录");
		}
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new OpenItemInfoClickListener(this));

		backButton = (Button) findViewById(R.id.button_back);
		backButton.setOnClickListener(this);

		Message message = handler.obtainMessage();
		message.what = msgLoading;
		// violation must be non-null here, because its list field is read directly.
		message.obj = violation.list;
		handler.sendMessage(message);
	}
	
	@Override
    protected void onNewIntent(Intent data) {
    	super.onNewIntent(data);
    	setIntent(data);
    	readIntent();
    }

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_back:
			finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// finithActivity sees every result first; only a child started with requestRefresh that
		// returns RequestLiuCheng.RESULT_CODE also triggers loadRecords.
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case requestRefresh:
			if(resultCode==RequestLiuCheng.RESULT_CODE){
				loadRecords();
			}
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
		 // Back finishes the screen and returns true, so the key is consumed; every other key goes
		 // to the superclass.
		 case KeyEvent.KEYCODE_BACK:
			 finish();
			 result = true;
			 break;
		 default:
            result = super.onKeyDown(keyCode, event);
	   }
	   return result;
    }
	
	/**
	 * 加载交通违章数据
	 */
	private void loadRecords(){
		pageIndex = 0;
		// The old views and adapter are cleared and dropped, and notifyDataSetChanged makes the
		// ListView show the emptied adapter before new records arrive.
		if(views!=null){
			views.clear();
			views=null;
		}
		if(adapter!=null){
			adapter.clear();
			adapter.notifyDataSetChanged();
			adapter=null;
		}
		// The dialog is created once and is not cancelable; it is shown even when the network
		// check below then fails.
		if(progressDialog==null) progressDialog = ProgressDialog.show(context, null, "正在加载数据,请稍后...", true, false);
		if (NetworkUtils.isNetworkUnavailable(context)){
			showMessage("网络出现异常，请检查您的网络");
		} else {
			try {
				JSONObject params = new JSONObject();
				params.put("hpzl", car.hpzl);
				params.put("hphm", car.hphm.toUpperCase());
				params.put("clsbdh", car.clsbdh);
				params.put("fdjh", car.fdjh);
				// clbj and flag are sent as fixed values.
				params.put("clbj", "0");
				TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);  
				// getDeviceId throws SecurityException without the phone-state permission, and
				// that lands in the catch below as a query-failed message.
				String imei = tm.getDeviceId();
				params.put("identifyNo", imei);
				params.put("flag", "2");
				Log.d("========params:", params.toString());
				apiClient.request(ApiUrls.findVehicleViolationListUrl, params,new ViolationListCallback(this));
			} catch (Exception e) {
				showMessage(getResources().getString(R.string.message_query_failed));
			}
		}
	}
	
	/**
	 * 显示消息
	 * 
	 * @param object
	 */
	 public void showMessage(Object object) {
		// The text is not shown directly; it is posted to the handler as a msgFailed message.
		Message msg = handler.obtainMessage();
		msg.what = msgFailed;
		msg.obj = object;
		handler.sendMessage(msg);
	}
}
