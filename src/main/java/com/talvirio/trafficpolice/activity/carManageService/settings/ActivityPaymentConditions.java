/*
 * Shows the details of one traffic-violation payment record passed in the intent extra model, and
 * offers payment while its status allows it. initViews turns each non-null field of the record
 * into a label and value row view, puts those views in a ConditionsListAdapter, and starts a timer
 * that sizes the list between the root and bottom layouts. payment opens a two-choice dialog whose
 * listener drives the next step, and requestPayment and loadVehicleInfo post JSON through the
 * shared ApiClient. Failures come back as code 1 messages, which handler shows as toasts before it
 * dismisses the progress dialog.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.setting.ServerSetting;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.model.PaymentSituationInfo;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.AlterListDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONObject;

public class ActivityPaymentConditions extends BaseActivity implements View.OnClickListener {
	Context context;
	private TextView decisionNumText;
	private Button payButton , backButton;
	private ListView infoList;
	private RelativeLayout rootLayout;
	private LinearLayout bottomLayout;
	
	private LayoutInflater inflater;
	private ConditionsListAdapter infoAdapter;
	private List<View> infoViews;
	
	ProgressDialog progressDialog;
	ApiClient httpClient = ApiClient.getInstance();
	/**
	 * Message codes: 1 shows obj as a toast, while 2 and 4 only dismiss the progress dialog.
	 */
	private final int stateOne = 1 , stateTwo = 2  ,  stateFour = 4;
	
	List<ModelBindVehicle> vehicles;
	/**
	 * Holds the record from the model extra; initViews reads the extra again into its own local
	 * variable.
	 */
	PaymentSituationInfo situation;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_payment_situation);
	
		context = this;
		inflater = LayoutInflater.from(context);
		situation = (PaymentSituationInfo) getIntent().getSerializableExtra("model");
		initViews();
	}
	
	void initViews(){
		// The model extra is required; without it, getDECISIONNUM is called on null and initViews
		// throws.
		PaymentSituationInfo info = (PaymentSituationInfo) getIntent().getSerializableExtra("model");
		TextView title =  (TextView) findViewById(R.id.tv_title_name);
		title.setText(getIntent().getStringExtra("tv_title"));
		decisionNumText = (TextView) findViewById(R.id.decision_number_text);
		decisionNumText.setText("决定书编号："+info.getDECISIONNUM());
		
		rootLayout = (RelativeLayout) findViewById(R.id.root_container);
		bottomLayout = (LinearLayout) findViewById(R.id.bottom_button_container);
		infoList = (ListView) findViewById(R.id.conditions_list);
		payButton = (Button) findViewById(R.id.btn_pay);
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		
		infoViews = new ArrayList<View>();
		
		// The plate row is always added first. The rows that follow appear only for non-null
		// fields, in this order: party, fine, time, address, confirm time, pay time, pay status.
		View v = inflater.inflate(R.layout.app_payment_situation_item, null);
		((TextView) v.findViewById(R.id.app_title)).setText("车牌号码");
		((TextView) v.findViewById(R.id.app_value)).setText(info.getPLATENUM());
		infoViews.add(v);
		
		
		if(info.getPARTYNAME() != null){
			View v3 = inflater.inflate(R.layout.app_payment_situation_item, null);
			((TextView) v3.findViewById(R.id.app_title)).setText("当事人");
			((TextView) v3.findViewById(R.id.app_value)).setText(info.getPARTYNAME());
			infoViews.add(v3);
		}
		if(info.getFINESUM() != null){
			View v2 = inflater.inflate(R.layout.app_payment_situation_item, null);
			((TextView) v2.findViewById(R.id.app_title)).setText("罚款金额");
			((TextView) v2.findViewById(R.id.app_value)).setTextColor(getResources().getColor(R.color.Red));
			((TextView) v2.findViewById(R.id.app_value)).setText(info.getFINESUM());
			infoViews.add(v2);
		}
		if(info.getILLEGALTIME() != null){
			View v4 = inflater.inflate(R.layout.app_payment_situation_item, null);
			((TextView) v4.findViewById(R.id.app_title)).setText("违法时间");
			((TextView) v4.findViewById(R.id.app_value)).setText(info.getILLEGALTIME());
			infoViews.add(v4);
		}
		if(info.getILLEGALADDRESS() != null){
			View v5 = inflater.inflate(R.layout.app_payment_situation_item, null);
			((TextView) v5.findViewById(R.id.app_title)).setText("违法地址");
			((TextView) v5.findViewById(R.id.app_value)).setText(info.getILLEGALADDRESS());
			infoViews.add(v5);
		}
		if(info.getCONFIRMTIME() != null){
			View v6 = inflater.inflate(R.layout.app_payment_situation_item, null);
			((TextView) v6.findViewById(R.id.app_title)).setText("违法确认时间");
			((TextView) v6.findViewById(R.id.app_value)).setText(info.getCONFIRMTIME());
			infoViews.add(v6);
		}
		if(info.getUSERPAYTIME() != null){
			View v7 = inflater.inflate(R.layout.app_payment_situation_item, null);
			((TextView) v7.findViewById(R.id.app_title)).setText("付款时间");
			((TextView) v7.findViewById(R.id.app_value)).setText(info.getUSERPAYTIME());
			infoViews.add(v7);
		}
		if(info.getPAYSTATUS() != null){
			View v8 = inflater.inflate(R.layout.app_payment_situation_item, null);
			((TextView) v8.findViewById(R.id.app_title)).setText("付款结果");
			((TextView) v8.findViewById(R.id.app_value)).setTextColor(getResources().getColor(R.color.Red));
			((TextView) v8.findViewById(R.id.app_value)).setText(info.getPAYSTATUS());
			infoViews.add(v8);
		}
		
		String[] strings = getResources().getStringArray(R.array.paymentSituation);
		
		// The pay button shows only when the status equals the first or second entry of the
		// paymentSituation array; a null status equals neither, so the button stays hidden. The
		// array must hold at least two entries.
		if(strings[0].equals(info.getPAYSTATUS()) || strings[1].equals(info.getPAYSTATUS())){
			payButton.setVisibility(View.VISIBLE);
		}else{
			payButton.setVisibility(View.GONE);
		}
	
		// The adapter is created only once; repeated calls only notify it, and it holds the same
		// infoViews list.
		if(infoAdapter == null){
			infoAdapter = new ConditionsListAdapter(this, context, 0, infoViews);
			infoList.setAdapter(infoAdapter);
		}
		
		infoAdapter.notifyDataSetChanged();
		// Runs after the list has an adapter, so that the timer works on a filled list.
		startCountdown(rootLayout, infoList, bottomLayout);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only later getIntent calls see the new intent; the rows built in initViews are not
		// rebuilt here.
		setIntent(intent);
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}
	}
	
	/**
	 * The dialog lists the two methods as positions 0 and 1, and PayMethodSelectListener receives
	 * both this screen and the dialog.
	 */
	public void payment(View view){
		AlterListDialog dialog = new AlterListDialog(this);
		dialog.setItemListener(new PayMethodSelectListener(this,dialog));
		dialog.setTitle("选择支付方式");
		List<String> data = new ArrayList<String>();
		data.add("支付宝");
		data.add("银行卡");
		dialog.setData(data);
	}

	/**
	 * Sends the stored account name to the bound-vehicle endpoint; offline, it only posts the
	 * toast message.
	 */
	void loadVehicleInfo(){
		if(NetworkUtils.isNetworkUnavailable(context)){
			postMessage("网络出现异常，请检查您的网络",stateOne);
		}else{
			try {
				if(progressDialog == null)
					progressDialog = ProgressDialog.show(context, null, "正在加载,请稍后...", true, true);
				
				JSONObject json = new JSONObject();
				json.put("account", UserInfoStore.loadUserInfo(context).getAccount());
				httpClient.post(ApiUrls.findBindVehicleUrl, json, new FindBindVehicleCallback(this));
			} catch (Exception e) {
				// Dismisses at once and posts the failure message, which handler then follows with
				// another dismiss.
				dismissProgress();
				Log.e("===", "加载绑定的机动车信息失败："+e.getMessage());
				postMessage("支付失败",stateOne);
			}
		}
	}
	
	
	/**
	 * Builds four nested objects, userinfo, vehicle, license and vioinfo, from the stored identity
	 * and the fields of info, then posts them to the pay server with PaymentWapCallback.
	 */
	void requestPayment(PaymentSituationInfo info){
		try {
			JSONObject json = new JSONObject();
			
			JSONObject userInfo =new JSONObject();
			userInfo.put("idno",  UserInfoStore.getValue(getApplicationContext(), "idno"));
			userInfo.put("fullname",UserInfoStore.getValue(getApplicationContext(), "userRealName"));
			userInfo.put("phone", UserInfoStore.loadUserInfo(context).getPhoneNum());
			
			JSONObject vehicle = new JSONObject();
			vehicle.put("hphm", info.getPLATENUM());
			vehicle.put("hpzl", info.getPLATENUMTYPE());
			
			JSONObject license = new JSONObject();
			// The stored idno is sent a second time here as sfzmhm, and userid is sent empty.
			license.put("sfzmhm", UserInfoStore.getValue(getApplicationContext(), "idno"));
			license.put("userid", "");
			
			JSONObject vioInfo = new JSONObject();
			vioInfo.put("xh", info.getVIOSN());
			// clbj and jkbj are fixed at 1 and 0, and wfxw, cljgmc and wfjfs are sent empty.
			vioInfo.put("clbj", "1");
			vioInfo.put("fkje", info.getFINESUM());
			vioInfo.put("wfdz", info.getILLEGALADDRESS());
			vioInfo.put("wfsj", info.getILLEGALTIME());
			vioInfo.put("wfxw", "");
			vioInfo.put("cljgmc", "");
			vioInfo.put("jkbj", "0");
			vioInfo.put("wfjfs", "");
			vioInfo.put("jdsbh", info.getDECISIONNUM());
			
			json.put("userinfo", userInfo);
			json.put("vehicle", vehicle);
			json.put("license", license);
			json.put("vioinfo", vioInfo);
			
			// The base address comes from ServerSetting, and the violation number and fine are
			// appended as query parameters; for example, VIOSN 123 and FINESUM 200 give a path
			// ending payJmt.do?xh=123&fee=200.
			String url = ServerSetting.address("http://pay.example:6767") + "/police_alipay/payTraffic/payJmt.do?xh="+info.getVIOSN()+"&fee="+info.getFINESUM() ;
			
			httpClient.postToUrl(url, json,
					new PaymentWapCallback(this));
			
		} catch (Exception e) {
			// Any JSON or send failure dismisses a present dialog and posts the payment failure
			// toast.
			if(progressDialog != null)
				progressDialog.dismiss();
			postMessage("支付失败",stateOne);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A successful result for request 40 passes RESULT_OK on to this screen's caller and
		// closes the screen.
		if(requestCode == 40 && resultCode == RESULT_OK){
			setResult(RESULT_OK);
			finish();
		}
		// Runs for every result, including after the finish above.
		RequestLiuCheng.finithActivity(this ,RequestLiuCheng.REQUEST_CODE,resultCode);
	}
	
	/**
	 * Created as a field on the UI thread, so its messages run there. Every message ends by
	 * dismissing the progress dialog, whatever its code.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case stateOne: 
				NetworkUtils.showToast(context, msg.obj.toString());
				break;
			case stateTwo: 
				
				break;
			case stateFour:
					
				break;
			}
			// The field is not cleared, only the dialog is dismissed.
			dismissProgress();
		  	super.handleMessage(msg);
		}
	};

	/**
	 * Queues obj under code what on handler, so handling never happens inside the caller.
	 */
	void postMessage(Object obj , int what){
	  	Message msg = handler.obtainMessage();
	  	msg.what = what;
	  	msg.obj = obj;
	  	handler.sendMessage(msg);
	}
	
	// polls every second, starting after 10 ms, to lay out the list between the two layouts
	private void startCountdown(RelativeLayout landmarkLayout , View titleLayout , LinearLayout bottomButtonLayout){
		// The Timer and the three views go to LayoutHeightHandler, and DelayedMessageTask, which
		// receives that handler, is what the timer runs on its own background thread.
		Timer timer = new Timer();
		LayoutHeightHandler myHandler = new LayoutHeightHandler(this,landmarkLayout,titleLayout,bottomButtonLayout,timer);
		DelayedMessageTask timer_task = new DelayedMessageTask(this,myHandler);
		timer.schedule(timer_task, 10, 1000);
	}
	
	
	/**
	 * Safe to call with no dialog or a dialog already closed; it leaves the field set.
	 */
	public final void dismissProgress(){
		if(progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}
	
}
