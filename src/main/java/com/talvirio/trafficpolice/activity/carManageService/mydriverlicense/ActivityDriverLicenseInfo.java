/*
 * Shows a driver's licence details for the PersonalInfo passed in the pInfo extra. initData sets
 * up the views and shows a progress dialog. When the network is up, loadLicense posts the stored
 * userId and the licence number to the find-driver endpoint, and FindDriverCallback takes the
 * reply. loadViolations sends a separate violation-list request, whose reply goes to
 * DriverViolationListCallback. Text messages reach DriverLicenseHandler through postMessage, and
 * ViolationItemClickListener handles list rows. A new intent runs the same load again.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.PersonalIllegalModel;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.List;

import org.json.JSONObject;

/** 
* @类    名： ActivityDriverLicenseInfo
* @功能描述： 驾驶证详情页面
*/
public class ActivityDriverLicenseInfo extends BaseActivity implements View.OnClickListener {
	
	/**头部页面标题 */
	private TextView titleView;
	
	ListView listView;
	/**头部返回按钮 */
	private Button backButton;
	
	/**进度条 */
	ProgressDialog progressDialog;
	
	/**上下文 */
	Context context;
	/**跳转意图 */
	private Intent intent;
	/** 管理用户信息*/
	PersonalInfo personalInfo;
	/**视图集合 */
	List<View> views;
	/**视图加载工具 */
	LayoutInflater inflater;
	
	/** 驾驶证信息适配器*/
	LicenseInfoAdapter adapter;
	
	/**违法信息列表 */
	List<PersonalIllegalModel> illegalList;
	
	/** 加载数据*/
	private final int msgInit = 0;
	/** 加载数据成功*/
	private final int msgSuccess = 1;
	/** 加载数据失败*/
	private final int msgError = 2;
	
	
	/**接口请求信息 */
	ApiClient requestManager = ApiClient.getInstance();
	/**
	 * Receives the messages built in postMessage.
	 */
	Handler handler = new DriverLicenseHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(2130903084);
		context = this;
		inflater = LayoutInflater.from(context);
		// context and inflater are set before initData, which uses context for the dialog, the
		// network check and stored values.
		initData();
	}
	
	
	/**
	 * 初始化数据
	 */
	void initData(){
		// Read again on every initData call, so onNewIntent picks up the new pInfo extra.
		intent = getIntent();
		personalInfo = (PersonalInfo) intent
				.getSerializableExtra("pInfo");
		//初始化控件
		initViews();
		//判断进度条是否为空
		if(progressDialog==null){
			//显示进度条
			progressDialog = ProgressDialog.show(this.context, null, "正在加载数据,请稍后...", true,true);
		}
		// 判断网络状态
		if (NetworkUtils.isNetworkUnavailable(this.context)) {
			// The progress dialog is created only when the field is null, so a repeat call from
			// onNewIntent creates no second dialog.
			postMessage("网络出现异常，请检查您的网络");
		} else {
			// 加载列表信息
			loadLicense();
		}
	}
	
	/**
	    * @描述:加载列表数据
	    */
		void loadLicense() {
			try {
				JSONObject json = new JSONObject();
				// sfzmhm is filled with the licence number from personalInfo. If personalInfo is
				// null, this throws and ends in the catch below.
				json.put("userId", 
						UserInfoStore.getValue(this.context, "userId"));
				//驾驶证
				json.put("sfzmhm", personalInfo.getDrvlicense());
				
				requestManager.request(
						ApiUrls.findDriverUrl,
						json,
						new FindDriverCallback(this));
			} catch (Exception e) {
				Log.e("===", "加载我的驾驶证： "+e.getMessage());
				// The failure text comes from a string resource and goes to the handler like any
				// other message.
				postMessage(getResources().getString(2131165904));
			}
		}
		
		
		/**
		 * 请求接口获取驾驶证交通违法信息
		 */
		void loadViolations(){
			// Sends the licence number, the file number and a fixed jkbj of "0". The reply goes to
			// DriverViolationListCallback.
			try {
				JSONObject json = new JSONObject();
				//驾驶证
				json.put("jszh", personalInfo.getDrvlicense());
				//驾驶人档案编号
				json.put("dabh", personalInfo.getDabh());
				//jkbj 固定为 0
				json.put("jkbj", "0");
				
				requestManager.request(
						ApiUrls.findDriverViolationListUrl,
						json,
						new DriverViolationListCallback(this));
			} catch (Exception e) {
				// Failures here are only logged. No message reaches the handler.
				Log.e("===", "加载我的驾驶证： "+e.getMessage());
			}
		}
		
		/**
		    * @描述:     显示信息
		    * @param 	msg 需要显示的内容
		    */
			void postMessage(Object msg){
				Message message = handler.obtainMessage();
				// Every message carries msgSuccess, with its content in obj.
				message.what = msgSuccess;
				message.obj = msg;
				handler.sendMessage(message);
			}
	/**
	 * 初始化页面
	 */
	void initViews(){
		
		titleView = (TextView) findViewById(R.id.header_center_title);
		
		String userNameItem =  UserInfoStore.getValue(this.context, "userRealName");
		// The stored real name replaces the title only when it exists. Otherwise the layout's own
		// title stays.
		if(userNameItem!=null){
			titleView.setText(userNameItem);
		}
		
		listView = (ListView) findViewById(R.id.listV_addr);
		//设置列表的点击事件
		listView.setOnItemClickListener(new ViolationItemClickListener(this));
		
		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent must run first, so that initData reads the new extra through getIntent.
		setIntent(intent);
		initData();
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		//返回
		case R.id.back_btn:
			finish();
			break;
		default:
			break;
		}
	}
	
	
}
