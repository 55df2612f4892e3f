/*
 * Lets the user pick a bound vehicle and checks whether a business may be handled online. onCreate
 * builds the list and calls loadVehicleList, which posts the stored account to findBindVehicleUrl
 * and leaves the reply to BindVehicleListCallback. verifyBusiness posts bizId, the stored "idno"
 * and "userId", the business type, and hpzl/hphm from the launch intent to
 * checkOfficeConstraintUrl, with CheckNetworkCallback taking the reply. Messages and errors reach
 * the screen as Messages sent to VehicleChooseHandler, and both requests share one progressDialog
 * field.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.emodle.EWBBussinessType;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

import java.util.List;

import org.json.JSONObject;

public class ActivityMotorVehicleChoose extends NetToDoBaseActivity implements OnClickListener {

	private Button cancelButton;

	ListView vehicleList;
	ProgressDialog progressDialog;
	ApiClient requester = ApiClient.getInstance();
	Intent intent;
	/**
	 * These are the "what" codes for messages sent to handler: showMessage uses 1 and the error
	 * path of verifyBusiness uses 4, so the values must stay distinct.
	 */
	private final int msgShowMessage = 1;
	private final int msgLoadSuccess = 2;
	private final int msgLoadVehicles = 3;
	private final int msgVerifyError = 4;
	Handler handler = new VehicleChooseHandler(this);
	List<ModelBindVehicle> vehicles;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bus_motorvehicles_choose);
        ((TextView)findViewById(2131361801)).setText(getIntent().getStringExtra("tv_title"));
       
        // initViews runs first, so vehicleList and its click listener exist before any loading
        // starts.
        initViews();
        loadVehicleList();
        
        System.out.println("机动车选择－－－onCreate");
	}

	void loadVehicleList() {

		// With no network the user gets a message and no dialog or request is started.
		if (NetworkUtils.isNetworkUnavailable(getApplicationContext())) {
			showMessage("网络出现异常，请检查您的网络");
			return;
		}

		// The dialog is built only when none exists. If this loading dialog is still held,
		// verifyBusiness reuses it and its text is not changed.
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(ActivityMotorVehicleChoose.this, null,
					"正在加载,请稍后...", true, true);
		}
		try {

			JSONObject json = new JSONObject();
			json.put("account",
					UserInfoStore.loadUserInfo(getApplicationContext())
							.getAccount());
			// The post is asynchronous, and the vehicle list arrives later through
			// BindVehicleListCallback.
			requester.postAsync(ApiUrls.findBindVehicleUrl, json,new BindVehicleListCallback(this));
		} catch (Exception e) {
			// A failure while building the JSON or posting is logged and shown as the generic
			// network-abnormal text.
			Log.e("===", "获取绑定机动车列表失败： " + e.getMessage());
			showMessage(getResources().getString(R.string.underfind_network_abnormal));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the child's result under REQUEST_CODE.
		RequestLiuCheng.finithActivity(this,RequestLiuCheng.REQUEST_CODE,resultCode);
	};
	/**
	 * 初始化
	 */
	void initViews() {
		cancelButton = (Button) this.findViewById(R.id.base_bh);
		vehicleList = (ListView) findViewById(R.id.lv_motorvehicle_list);
		vehicleList.setOnItemClickListener(new VehicleItemClickListener(ActivityMotorVehicleChoose.this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.base_bh:
			new CustomPopupWindow(this, "确认退出此业务办理？",new VehicleChooseConfirmListener(this));
			
			break;
		}
	}
	
	/**
	 * The text is queued on handler as a Message instead of touching views directly.
	 */
	public void showMessage(Object obj) {
		Message message=handler.obtainMessage();
		message.what=msgShowMessage;
		message.obj=obj;
		handler.sendMessage(message);
	}

	/**
	 * 核验网办资格
	 * 
	 * @param bizId
	 */
	public void verifyBusiness(String bizId) {

		if (NetworkUtils.isNetworkUnavailable(getApplicationContext())) {
			showMessage("网络出现异常，请检查您的网络");
			return;
		}
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(this, null, "正在检验网办,请稍后...",
					true, false);
		}
		try {
			JSONObject json = new JSONObject();
			json.put("bizId", bizId);
			json.put("sfzmhm", UserInfoStore.getValue(
					getApplicationContext(), "idno"));
			json.put("userId", UserInfoStore.getValue(this.getApplicationContext(), "userId"));
			json.put("bizType", EWBBussinessType._JDC.getCode());
			// hpzl and hphm come from this activity's own launch intent, not from a vehicle picked
			// in the list.
			json.put("hpzl", getIntent().getStringExtra("hpzl"));
			json.put("hphm", getIntent().getStringExtra("hphm"));
			ApiClient requester=ApiClient.getInstance();
			requester.postAsync(ApiUrls.checkOfficeConstraintUrl,
					json, new CheckNetworkCallback(this, requester));
		} catch (Exception e) {
			Log.e("===", "检验网办失败： " + e.getMessage());
			// Failures here use msgVerifyError rather than msgShowMessage, so the handler can
			// treat them apart from plain messages.
			Message message=handler.obtainMessage();
			message.what=msgVerifyError;
			message.obj=getResources().getString(R.string.underfind_network_abnormal);
			handler.sendMessage(message);
		}
	}
}
