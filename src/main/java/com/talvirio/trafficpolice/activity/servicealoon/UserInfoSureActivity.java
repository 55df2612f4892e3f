/*
 * Shows a read-only summary of an exit-permit application received as a serialized HKMAExitId
 * under the "exit" extra, then drives its submission. Confirm checks the network, shows a progress
 * dialog and posts a pre-check built from the ID number, birth date, user id and encoded name;
 * UserInfoSureRcodeCallback handles the reply. submitExitInfo builds the full application, mapping
 * display text to codes through CodeDictionary and URL-encoding free-text fields, and posts it
 * with UserInfoSureSubmitCallback. startPay opens a payment flow keyed on orderId, and
 * onActivityResult shows the outcome in a BusinessGuideDialog.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pingan.bank.apps.pingan_weixin.PWX;
import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.HKMAExitId;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.CodeDictionary;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.BusinessGuideDialog;
import com.talvirio.trafficpolice.widget.ExitConfirmDialog;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 本活动为通行证业务提交页面
 */
public class UserInfoSureActivity extends BaseActivity implements View.OnClickListener {

	private Button cancelButton;
	
	private Button confirmButton;
	
	private TextView idNumberView;
	
	private TextView nameView;
	
	private TextView birthDateView;
	
	private TextView regionView;
	
	private TextView purposeView;
	
	private TextView phoneView;
	
	private TextView passNumberView;
	
	private TextView deliveryView;
	
	private TextView postcodeView;
	
	private TextView addressView;
	
	private TextView receiverView;
	
	private LinearLayout postLayout;
	
	private LinearLayout receiverLayout;
	
	private LinearLayout passLayout;
	
	/**
	 * Set once in onCreate from the intent; initViews, requestCheck and submitExitInfo all read it
	 * without a null check, so the launching intent must carry an HKMAExitId under "exit".
	 */
	HKMAExitId exitInfo;
	
	/**
	 * Created on the first showLoading call and reused after that.
	 */
	ProgressDialog loadingDialog;
	
	private final int firstFlag = 1;
	
	private final int secondFlag = 2;
	
	/**
	 * Read only by buildPayParams, so it must hold the order id before startPay runs.
	 */
	String orderId;
	
	Handler handler = new UserInfoSureHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo_sure);
		exitInfo = (HKMAExitId)getIntent().getSerializableExtra("exit");
		// Registers this activity with ExitConfirmDialog, whose finishCurrent the cancel button
		// calls.
		ExitConfirmDialog.addActivity(this);
		initViews();
	}
	
	/**
	 * 初始化界面元素
	 */
	private void initViews() {
		cancelButton = (Button)findViewById(R.id.cancel_button);
		cancelButton.setOnClickListener(this);
		confirmButton = (Button)findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(this);
		idNumberView = (TextView)findViewById(R.id.id_number);
		idNumberView.setText(exitInfo.getZJHM());
		nameView = (TextView)findViewById(R.id.name);
		nameView.setText(exitInfo.getZWXM());
		birthDateView = (TextView)findViewById(R.id.birth_date);
		birthDateView.setText(exitInfo.getCSRQ());
		regionView = (TextView)findViewById(R.id.region);
		regionView.setText(exitInfo.getQWD());
		purposeView = (TextView)findViewById(R.id.purpose);
		purposeView.setText(exitInfo.getCJSY());
		phoneView = (TextView)findViewById(R.id.phone_number);
		phoneView.setText(exitInfo.getLXDH());
		passNumberView = (TextView)findViewById(R.id.pass_number);
		// The pass-number row is hidden when TH is empty; passLayout is looked up only in that
		// branch, so it stays null when TH is present.
		if (!CommonUtils.isEmpty(exitInfo.getTH())) {
			passNumberView.setText(exitInfo.getTH());
		} else {
			passLayout = (LinearLayout)findViewById(R.id.pass_layout);
			passLayout.setVisibility(View.GONE);
		}
		deliveryView = (TextView)findViewById(R.id.delivery);
		addressView = (TextView)findViewById(R.id.address);
		postcodeView = (TextView)findViewById(R.id.post_code);
		postLayout = (LinearLayout)findViewById(R.id.post_code_layout);
		receiverView = (TextView)findViewById(R.id.receiver);
		receiverLayout = (LinearLayout)findViewById(R.id.receiver_layout);
		
		// QZFS holds display text and is compared with the e_send string, so any other value, null
		// excepted (it would throw), is shown as on-site collection with the postcode and receiver
		// rows hidden.
		if (exitInfo.getQZFS().equals(getString(R.string.e_send))) {
			
			deliveryView.setText(getString(R.string.e_send));
			addressView.setText(getString(R.string.address) + 
					exitInfo.getEMSDZ());
			postcodeView.setText(exitInfo.getYZBM());
			receiverView.setText(exitInfo.getSJR());
			
		} else {
			
			deliveryView.setText(getString(R.string.collect));
			addressView.setText(getString(R.string.address) + 
					getString(R.string.collect_address));
			// 如果是现场领取， 不显示“邮政编码”和“收件人”
			receiverLayout.setVisibility(View.GONE);
			postLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_button:
			// 返回修改
			ExitConfirmDialog.finishCurrent();
			break;
		case R.id.confirm_button:
			// The network check comes first; when it fails the message is shown and neither the
			// dialog nor the request starts.
			if (checkNetwork()) {
				showLoading();
				// 提交前先请求预检
				requestCheck();
			}
			break;
		default:
			break;
		}
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The exit dialog is shown and the event is consumed, so the default back
		// handling does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new ExitConfirmDialog(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 提交用户申请
	 */
	final void submitExitInfo() {
		JSONObject jo = new JSONObject();
		try {
			// The stored "userId" is preferred; when it is empty, the stored "userTel" is sent as
			// userID instead.
			String userId = UserInfoStore.getValue(UserInfoSureActivity.this, "userId");
			if (!CommonUtils.isEmpty(userId)) {
				jo.put("userID", userId);
			} else {
				jo.put("userID", UserInfoStore.getValue(
						UserInfoSureActivity.this.getApplicationContext(), "userTel"));
			}
			jo.put("ZJHM", exitInfo.getZJHM());
			jo.put("CSRQ", exitInfo.getCSRQ());
			// Left out when empty; otherwise UTF-8 URL-encoded, so Chinese text is sent as percent
			// escapes.
			if (!CommonUtils.isEmpty(exitInfo.getZWXM())) {
				jo.put("ZWXM", URLEncoder.encode(exitInfo.getZWXM(), "utf-8"));
			}
			jo.put("LXDH", exitInfo.getLXDH());
			
			// 前往台湾的事由单独转换
			if (exitInfo.getQWD().equals("台湾")) {
				jo.put("CJSY", CodeDictionary.travelSubtypeCode(exitInfo.getCJSY(), 1));
			} else {
				jo.put("CJSY", CodeDictionary.travelPurposeCode(exitInfo.getCJSY()));
			}
			
			// 香港澳门
			if (exitInfo.getQWD().length() > 4) {
				jo.put("QWD", "HKG,MAC");
			} else {
				jo.put("QWD", CodeDictionary.regionCode(exitInfo.getQWD()));
			}
			jo.put("QZZL", exitInfo.getQZZL());
			jo.put("SJHM", exitInfo.getSJHM());
			jo.put("TH", exitInfo.getTH());
			// QZFS is converted to a code only here; initViews compares the same field as display
			// text.
			jo.put("QZFS", CodeDictionary.deliveryMethodCode(exitInfo.getQZFS()));
			// 邮寄的申请者需要邮政编码，收件人，寄送地址
			if (!CommonUtils.isEmpty(exitInfo.getSJR())) {
				jo.put("SJR", URLEncoder.encode(exitInfo.getSJR(), "utf-8"));
				jo.put("EMSDZ", URLEncoder.encode(exitInfo.getEMSDZ(), "utf-8"));
				jo.put("YZBM", URLEncoder.encode(exitInfo.getYZBM(), "utf-8"));
			}
			jo.put("RCODE", exitInfo.getRCODE());
			jo.put("ZZJGDM", exitInfo.getZZJGDM());
			jo.put("SFZH", exitInfo.getSFZH());
			if (!CommonUtils.isEmpty(exitInfo.getXZZ())) {
				jo.put("XZZ", URLEncoder.encode(exitInfo.getXZZ(), "utf-8"));
			}
			if (!CommonUtils.isEmpty(exitInfo.getGXRXM())) {
				jo.put("GXRXM", URLEncoder.encode(exitInfo.getGXRXM(), "utf-8"));
			}
			
			Log.i("JSONObject", "jo fields = " + jo.length());
			ApiClient.getInstance().postJson(ApiUrls.putApply4Url, 
					jo, new UserInfoSureSubmitCallback(this));
		} catch (Exception e) {
			Log.e("Exception", "Exception：" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * 显示加载动画
	 */
	private void showLoading() {
		// Hides the keyboard so it does not cover the progress dialog.
		ActivityUtils.closeSoftInput(this);
		if (loadingDialog == null) {
			// Indeterminate and cancelable, so the user can dismiss it with back.
			loadingDialog = ProgressDialog.show(this, null, 
					this.getString(R.string.show_process), true, true);
		} else { 
			loadingDialog.show();
		}
	}
	
	/**
	 * 提交预检申请
	 */
	private void requestCheck() {
		JSONObject jo = new JSONObject();
		try {
			jo.put("ZJHM", exitInfo.getZJHM());
			jo.put("CSRQ", exitInfo.getCSRQ());
			// The pre-check reads only the stored "userId", with no "userTel" fallback. ZWXM is
			// encoded only when present, as in submitExitInfo; an empty name is left out.
			jo.put("userID", UserInfoStore.getValue(UserInfoSureActivity.this, "userId"));
			if (!CommonUtils.isEmpty(exitInfo.getZWXM())) {
				jo.put("ZWXM", URLEncoder.encode(exitInfo.getZWXM(), "utf-8"));
			}
			// Posts to the same check endpoint as UserInfoTaiAudit1; the reply goes to
			// UserInfoSureRcodeCallback.
			ApiClient.getInstance().postJson(ApiUrls.checkApply4Url, 
					jo, new UserInfoSureRcodeCallback(this));
		} catch (Exception e) {
			Log.e("Exception", "Exception：" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * 判断网络是否连接，未连接则提示
	 * @return
	 */
	private boolean checkNetwork() {
		// 首先判断网络是否可用
		if (NetworkUtils.isNetworkDown(this)) {
			NetworkUtils.showMessage(this, getResources().
					getString(R.string.network_not_available));
			return false;
		}
		return true;
	}
	
	
	/**
	 * 调起支付
	 */
	final void startPay() {
		// Registers the app with the WeChat API before the PWX payment object is built.
		WXAPIFactory.createWXAPI(this, null).registerApp("YOUR_WX_REGISTER_APP_ID");
		String applicationId = "YOUR_WECHAT_APP_ID";
		String aid = "YOUR_PINGAN_APP_KEY";
		PWX pwx = new PWX(this, aid, false, applicationId, aid, "YOUR_MERCHANT_ID");
		HashMap<String, String> payParams = new HashMap<String, String>();
		// Copies the single "orderid" entry from buildPayParams; the result returns through
		// UserInfoSurePaCallback.
		payParams.putAll(buildPayParams());
		pwx.start(new UserInfoSurePaCallback(this), payParams);
	}
	
	private HashMap<String, String> buildPayParams() {
		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("orderid", orderId);
		return payParams;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 4096 is handled; any other code goes straight to super.
		if(requestCode == 4096){//如果是支付请求
            switch(resultCode){
            // 4101 shows the success text; 4097 and every other result code show the failure text
            // in the same dialog layout.
            case 4101:
            	BusinessGuideDialog guide = new BusinessGuideDialog(this);
            	guide.setContent("支付成功", getResources().getColor(R.color.re_red));
            	guide.setLayoutVisibility(View.GONE);
        		guide.setNoteVisibility(View.GONE);
        		guide.setSecondaryVisibility(View.VISIBLE);
                break;
            case 4097:
            	guide = new BusinessGuideDialog(this);
            	guide.setContent("支付失败", getResources().getColor(R.color.re_red));
            	guide.setLayoutVisibility(View.GONE);
        		guide.setNoteVisibility(View.GONE);
        		guide.setSecondaryVisibility(View.VISIBLE);
                break;
            default:
            	guide = new BusinessGuideDialog(this);
            	guide.setContent("支付失败", getResources().getColor(R.color.re_red));
            	guide.setLayoutVisibility(View.GONE);
        		guide.setNoteVisibility(View.GONE);
        		guide.setSecondaryVisibility(View.VISIBLE);
                break;
            }
        }
		super.onActivityResult(requestCode, resultCode, data);
	}
}
