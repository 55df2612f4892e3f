/*
 * Shows the bank account bound to the user for paying a traffic violation, and lets the user pay
 * with it or unbind it. onCreate fills the plate and title from intent extras, then initViews
 * wires the buttons and calls loadBankInfo. loadBankInfo, unbindBankCard and submitPayment follow
 * one pattern: post a code 1 toast message when offline, otherwise show the shared progressDialog
 * if none exists, then post a JSON body carrying the stored userId to an ApiUrls endpoint with a
 * callback built on this screen. Failures and the unbound hint go to handler as coded messages,
 * and bankItems is the row data that BankCardinfoAdapter draws.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ActivityBankPayment extends BaseActivity implements View.OnClickListener{
	LinearLayout buttonLayout;
	private Button backButton;
	private Button unbindButton;
	Button payButton;
	ListView listView;
	TextView titleText,hintText;
	ProgressDialog progressDialog;
	Context context;
	/**
	 * One shared ApiClient instance; the bank query, unbind and payment requests all go through
	 * it.
	 */
	ApiClient httpClient = ApiClient.getInstance();
	/**
	 * Message codes for handler: postMessage sends 1 with a toast text on every failure path, and
	 * showUnboundHint sends 2.
	 */
	private final int stepOne = 1 , stepTwo = 2 , stepThree = 3 ,stepFour = 4;

	
	/**
	 * Starts null; unbindBankCard reads its banktype and bankaccount entries, so it must hold the
	 * bound account before an unbind is sent.
	 */
	Map<String,Object> bankInfo = null;
	
	/**
	 * The exit popup; onKeyDown builds one only while this is null, and each btn_back click
	 * replaces it with a new popup.
	 */
	CustomPopupWindow dialog = null;
	
	/**
	 * Row data for the list; row 0 is read by title and value, and later rows by value1 and value2
	 * or by title and value, depending on the row count.
	 */
	ArrayList<HashMap<String, String>> bankItems = new  ArrayList<HashMap<String,String>>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_bank_payment_method);
		// Kept as the activity itself because the progress dialogs need an activity window, which
		// the application context does not have.
		context = this;
		TextView b_num = (TextView) findViewById(R.id.tv_platenum);
		b_num.setText(getIntent().getStringExtra("platenum"));
		TextView title = (TextView) findViewById(R.id.tv_title_name);
		// The same title view is looked up again in initViews as titleText.
		title.setText(getIntent().getStringExtra("tv_title_name"));
		initViews();
	}
	
	void initViews(){
		buttonLayout = (LinearLayout) findViewById(R.id.app_linearlayout);
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		payButton = (Button) findViewById(R.id.btn_payment);
		payButton.setOnClickListener(this);
		
		unbindButton = (Button) findViewById(R.id.btn_unbind);
		unbindButton.setOnClickListener(this);
		
		
		titleText =  (TextView) findViewById(R.id.tv_title_name);
		hintText = (TextView) findViewById(R.id.tv_bank_hint);
		listView = (ListView) findViewById(R.id.app_listview);
		// Runs last, so the views and listeners exist before any request or failure message is
		// sent.
		loadBankInfo();
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			// The back button does not close the screen directly; it asks for confirmation through
			// a popup.
			dialog = new CustomPopupWindow(this, "确认退出此业务办理？", new PaymentDialogListener(this));
			break;
		case R.id.btn_payment:
			submitPayment();
			break;
		case R.id.btn_unbind:
			// The unbind confirmation is anchored on the clicked button and built with the
			// application context.
			new CustomPopupWindow(getApplicationContext())
					.showChoice(view, "您确定要解除绑定银行账号？", new ReselectPaymentListener(this));
			break;
		// Clicks on btn_back_ok close the screen directly, without a popup.
		case R.id.btn_back_ok:
			finish();
			break;
		}
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The helper receives RequestLiuCheng.REQUEST_CODE together with resultCode, whatever
		// request produced this result.
		RequestLiuCheng.finithActivity(this ,RequestLiuCheng.REQUEST_CODE,resultCode);
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean re = false;
		// Only the first back event of a press is handled here; repeats from a held key go to
		// super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			System.out.println(event.getKeyCode()+"----"+event.getRepeatCount());
			// A popup is built only while dialog is null, but the key is consumed either way, so a
			// back press never finishes the screen directly.
			if(dialog == null)
				dialog = new CustomPopupWindow(this, "确认退出此业务办理？", new PaymentDialogResultListener(this));
			re = true;
		}else{
			re =  super.onKeyDown(keyCode, event);
		}
		return re ;
	}
	
	/** The callbacks of this screen post codes 1 to 4 as BankPaymentHandler reads them. */
	Handler handler = new BankPaymentHandler(this);

	/** The step codes of another version of this screen; no callback posts them. */
	Handler stepHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case stepOne: 
				NetworkUtils.showToast(getApplicationContext(), msg.obj.toString());
				break;
			case stepTwo:
				bankItems.clear();
				HashMap<String, String> map1 = new HashMap<String, String>();
				map1.put("title", "未绑定银行卡");
				bankItems.add(map1);
				HashMap<String, String> map2 = new HashMap<String, String>();
				map2.put("value1", "尚未绑定银行账号，请绑定银行账号。");
				map2.put("value2", "(目前暂仅支持工行和建行，其它银行将陆续开通，请留意选择开户银行名称)");
				bankItems.add(map2);
				listView.setAdapter(new BankCardinfoAdapter(getApplicationContext(), bankItems));
				break;
			case stepThree:
				@SuppressWarnings("unchecked")
				ArrayList<HashMap<String, String>> all = (ArrayList<HashMap<String, String>>) msg.obj;
				bankItems.clear();
				bankItems = all;
				listView.setAdapter(new BankCardinfoAdapter(getApplicationContext(), bankItems));
				unbindButton.setVisibility(View.VISIBLE);
				backButton.setVisibility(View.GONE);
				payButton.setVisibility(View.VISIBLE);
				break;
			case stepFour:
				NetworkUtils.showToast(getApplicationContext(), "业务办理提交成功。");
				finish();
				break;
			}
			if(progressDialog != null && progressDialog.isShowing()){
		  		progressDialog.dismiss();
		  		progressDialog = null;
		  	}
		  	super.handleMessage(msg);
		}
	};

	/**
	 * The Message is taken from handler's pool and queued, so handling always happens later, never
	 * inside the caller.
	 */
	void postMessage(Object obj , int what){
	  	Message msg = handler.obtainMessage();
	  	msg.what = what;
	  	msg.obj = obj;
	  	handler.sendMessage(msg);
	}
	
	void loadBankInfo(){
		// When offline, no request is sent and no progress dialog is shown; only the toast message
		// is posted.
		if(NetworkUtils.isNetworkUnavailable(getApplicationContext())){
	  		postMessage("网络出现异常，请检查您的网络",stepOne);
	  	 }else{
	  		 // The existing dialog is reused while the field is set, so overlapping requests do
	  		 // not stack dialogs.
	  		 if(progressDialog == null)
		  		   progressDialog = ProgressDialog.show(context, null, "正在加载,请稍后...", true, true);
		  	   try {
					JSONObject json = new JSONObject();
					json.put("userId", UserInfoStore.getValue(getApplicationContext(), "userId"));
					httpClient.post(ApiUrls.findBindBankAccountUrl,  json, new BankCardQueryCallback(this));
				} catch (Exception e) {
					Log.e("===", "获取绑定失败： "+e.getMessage());
					postMessage("获取失败",stepOne);
				}
	  	 }
	}
	
	
	void unbindBankCard(){
		if(NetworkUtils.isNetworkUnavailable(getApplicationContext())){
	  		postMessage("网络出现异常，请检查您的网络",stepOne);
	  	 }else{
	  		 if(progressDialog == null)
		  		   progressDialog = ProgressDialog.show(context, null, "正在加载,请稍后...", true, true);
		  	   try {
					JSONObject json = new JSONObject();
					json.put("userId", UserInfoStore.getValue(getApplicationContext(), "userId"));
					// If bankInfo is still null, this get throws inside the try, and the catch
					// posts the unbind failure toast instead.
					json.put("banktype", bankInfo.get("banktype"));
					json.put("bankaccount", bankInfo.get("bankaccount"));
					
					httpClient.post(ApiUrls.cancelBindBankAccountUrl,  json, new UnbindCardCallback(this));
				} catch (Exception e) {
					Log.e("===", "获取绑定失败： "+e.getMessage());
					postMessage("取消绑定银行卡失败",stepOne);
				}
	  	 }
	}
	
	
	void showUnboundHint(Object code){
		// Marks the current intent with bankPayment set to true, so later getIntent readers can
		// tell that the unbound hint was shown.
		getIntent().putExtra("bankPayment", true);
		// Replaces all rows with exactly two, a title row and a hint row; with two rows the
		// adapter draws row 1 with the hint layout.
		bankItems.clear();
		Message msg = handler.obtainMessage();
		HashMap<String, String> map1 = new HashMap<String, String>();
		map1.put("title", "未绑定银行卡");
		bankItems.add(map1);
		HashMap<String, String> map2 = new HashMap<String, String>();
		map2.put("value1", "尚未绑定银行账号，请绑定银行账号。");
		map2.put("value2", "(目前暂仅支持工行和建行，其它银行将陆续开通，请留意选择开户银行名称)");
		bankItems.add(map2);
		// No obj is attached; the rows reach the handler through the shared bankItems field
		// instead.
		msg.what = stepTwo;
		handler.sendMessage(msg);
	}
	
	
	void submitPayment(){
		if(NetworkUtils.isNetworkUnavailable(getApplicationContext())){
	  		postMessage("网络出现异常，请检查您的网络",stepOne);
	  	 }else{
	  		 if(progressDialog == null)
		  		   progressDialog = ProgressDialog.show(context, null, "正在加载,请稍后...", true, true);
		  	   try {
					JSONObject json = new JSONObject();
					json.put("userId", UserInfoStore.getValue(getApplicationContext(), "userId"));
					// The violation is identified by the xh extra that started this screen.
					json.put("xh", getIntent().getStringExtra("xh"));
					
					httpClient.post(ApiUrls.submitViolationPaymentUrl,  json, new SubmitPaymentCallback(this));
				} catch (Exception e) {
					Log.e("===", "提交交通违法代缴款失败： "+e.getMessage());
					postMessage("提交交通违法代缴款失败",stepOne);
				}
	  	 }
	}

	/**
	 * Draws bankItems and always inflates a fresh row view, never reusing convertView.
	 */
	public class BankCardinfoAdapter extends BaseAdapter {

		Context mContext;
		private ArrayList<HashMap<String, String>> strlist;
		/** The screen that holds this adapter; the row listeners start screens from it. */
		final ActivityBankPayment activity = ActivityBankPayment.this;
		
		/**
		 * Keeps the caller's list itself, so later changes to that list show up on the next
		 * redraw.
		 */
		public BankCardinfoAdapter(Context context, ArrayList mlist) {
			super();
			this.mContext = context;
			this.strlist = mlist;
		}

		@Override
		public int getCount() {
			return strlist.size();
		}

		@Override
		public HashMap<String, String> getItem(int position) {
			return strlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			HashMap<String , String> info = getItem(position);
			View v = null;
			// Row 0 is always a title row; it uses a two-column layout whether or not value is
			// set.
			if(position == 0 ){
				if("".equals(info.get("value")) || info.get("value") == null){
					// title only: the value column is hidden
					v = LayoutInflater.from(mContext).inflate(R.layout.app_payment_situation_item, null);
					TextView tv_left = (TextView) (v.findViewById(R.id.app_title));
					TextView tv_right = (TextView) (v.findViewById(R.id.app_value));
					tv_left.setText(info.get("title")+"");
					tv_right.setVisibility(View.GONE);
				}else{
					v = LayoutInflater.from(mContext).inflate(R.layout.app_payment_situation_item, null);
					TextView tv_left = (TextView) (v.findViewById(R.id.app_title));
					TextView tv_right = (TextView) (v.findViewById(R.id.app_value));
					tv_left.setText(info.get("title"));
					tv_right.setText(info.get("value"));
				}
				
			}else{
				// With three or more rows, every row after the first is a title and value pair.
				// With one or two rows, row 1 is the clickable hint. For example, the two-row
				// unbound list gives a hint row that reads value1 and value2.
				if(getCount() >= 3){
					v = LayoutInflater.from(mContext).inflate(R.layout.app_payment_situation_item, null);
					TextView tv_left = (TextView) (v.findViewById(R.id.app_title));
					TextView tv_right = (TextView) (v.findViewById(R.id.app_value));
					tv_left.setText(info.get("title"));
					tv_right.setText(info.get("value"));
				}else{
					v = LayoutInflater.from(mContext).inflate(R.layout.bank_listitem_title_hint, null);
					TextView tv_left = (TextView) (v.findViewById(R.id.list_bank_title_hint_title));
					TextView tv_right = (TextView) (v.findViewById(R.id.list_bank_value_hint));
					tv_left.setText(info.get("value1"));
					tv_right.setText(info.get("value2"));
					// Only the hint row takes clicks; BankCardDetailClickListener receives this
					// adapter.
					v.setOnClickListener(new BankCardDetailClickListener(this));
				}
			}
			
			// Row 0 gets the top border and the last row gets the bottom border; in a two-row
			// list, row 1 is the last row and gets the bottom border.
			if(position == 0){
				v.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.border_listitem_top));
			}else{
				if(position == getCount() -1)
					v.setBackgroundResource(R.drawable.border_listitem_bottom);
				else
					v.setBackgroundResource(R.drawable.border_listitem_center);
			}
			
			return v ;
		}
		
	}
}
