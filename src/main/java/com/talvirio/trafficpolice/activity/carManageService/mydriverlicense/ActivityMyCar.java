/*
 * Shows violation results for one bound vehicle, taken from the model extra. initData sets the
 * title from the plate and shows a progress dialog. When the network is up, queryVehicle posts the
 * vehicle's details, the userId and the device id to the vehicle-violation endpoint, and
 * MyCarQueryCallback handles the reply. Status text reaches MyCarMessageHandler through
 * postMessage, and MyCarItemClickListener handles list rows. onActivityResult hands the result
 * code to RequestLiuCheng.finithActivity before the default handling.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import org.json.JSONObject;

/** 
* @类    名： ActivityMyCar
* @功能描述： 我的爱车
*/
public class ActivityMyCar extends BaseActivity implements View.OnClickListener  {
	/**头部页面标题 */
	private TextView titleView;
	
	private Button backButton;
	
	/**上下文 */
	Context context;
	
	/**视图加载工具 */
	LayoutInflater inflater;
	/**驾驶证信息适配器*/
	MyCarListAdapter adapter;
	
	/**车的数据 */
	ModelBindVehicle car;
	
	ListView listView;
	
	/**接口请求信息 */
	ApiClient requestManager = ApiClient.getInstance();
	/**
	 * Receives the messages built in postMessage.
	 */
	Handler handler = new MyCarMessageHandler(this);
	/**进度条显示 */
    ProgressDialog progressDialog;
	//查询成功
	private final int msgSuccess = 1;                                                
	private final int msgError = 2;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(2130903120);
		context = this;
		inflater = LayoutInflater.from(context);
		initData();
	}
	/**
	 * 初始化数据
	 */
	void initData(){
		// A missing extra leaves car null. The title is then skipped, and queryVehicle throws
		// inside its try and posts the failure text.
		car  =  (ModelBindVehicle) getIntent().getSerializableExtra("model");
		//初始化控件
		initViews();
		
		//获取进度条
		if(progressDialog==null){
			//设置进度条显示
			progressDialog = ProgressDialog.show(this.context, null, "正在加载数据,请稍后...", true,true);
		}
		// 判断网络状态
		if (NetworkUtils.isNetworkUnavailable(this.context)) {
			postMessage("网络出现异常，请检查您的网络");
		} else{
			queryVehicle();
		}
	}
	
	
	/**
	    * @描述:     初始化视图控件
	    */
	   void initViews(){
		   //初始化页面标题
			titleView = (TextView) findViewById(R.id.header_center_title);
			//判断是否有车牌号
			if(car!=null){
				// 粤 is added here for display. queryVehicle removes it again before sending.
				titleView.setText("粤"+car.hphm);
			}
			//初始化列表
			listView = (ListView) findViewById(R.id.listV_addr);
			listView.setOnItemClickListener(new MyCarItemClickListener(this));
			
			//后退键监听
			backButton = (Button) findViewById(R.id.back_btn);
			backButton.setOnClickListener(this);
		   
	   }
	
	   @Override
		protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
			// Runs for every result and passes the fixed REQUEST_CODE, not the incoming
			// requestCode.
			RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
			super.onActivityResult(requestCode, resultCode, intent);
		}
	/**
	 * 页面控制监听事件
	 */
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.back_btn:
			finish();
			break;
		default:
			break;
		}
	}
	/**
	 * 通知处理函数
	 * @param msg 需消息
	 */
	void postMessage(Object msg){
		Message message = handler.obtainMessage();
		//设置 请求成功
		message.what = msgSuccess;
		//设置 消息
		message.obj = msg;
		//发送消息
		handler.sendMessage(message);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		
		// setIntent makes getIntent return the new vehicle before initData reloads.
		setIntent(intent);
		initData();
	}
	/**
	 * 查询某辆车的违法信息，请求接口获取查询结果
	 */
	private void queryVehicle() {
		try {
			JSONObject json = new JSONObject();
			json.put("hpzl", car.hpzl);
			// The plate is upper-cased and any 粤 removed, so both 粤a12345 and A12345 are sent as
			// A12345.
			json.put("hphm", car.hphm.toUpperCase().replace("粤", ""));
			json.put("clsbdh", car.clsbdh);
			json.put("fdjh", car.fdjh);
			json.put("clbj", "0");
			//  当前登陆用户Id
			json.put("userId", UserInfoStore.getValue(context, "userId"));
			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			// getDeviceId needs the phone-state permission. A SecurityException here falls to the
			// catch and posts the failure text.
			json.put("identifyNo",  telephonyManager.getDeviceId());
			// 我的爱车  入口
			json.put("flag", "2");
			requestManager.request(
					ApiUrls.findVehicleViolationListUrl,
					json,
					new MyCarQueryCallback(this));
		} catch (Exception e) {
			// The failure string comes from a resource and uses the same postMessage path as other
			// text.
			postMessage(getResources().getString(2131165904));
		}
		// This sits after the try block, so the query action is reported whether or not the
		// request started. It runs only when the network check has passed.
		ActionReporter.getInstance(ActivityMyCar.this)
		.postUserAction(EUserAction._98116004.getNumber());//查询机动车违法信息
	}
}
