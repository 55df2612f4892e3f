/*
 * Lets the user confirm one violation that arrives in the intent, and also builds requests to load
 * bound vehicles and to submit a payment. onCreate reads the ViolationModel and "myCar" extras,
 * then initViews wires the submit button, the back button and the inflated dialog's OK button to
 * onClick. Submitting posts the violation to the affirm URL and passes the reply to
 * ViolationAffirmCallback. Network loss and exceptions go to showError, which hands a message to
 * the activity's handler. All requests share progressDialog and create it only when the field is
 * null; dismissProgress hides it.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.setting.ServerSetting;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.ViolationModel;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

public class ActivityTrafficIllegalVerificationCode extends BaseActivity implements View.OnClickListener {
	Context context;
	ProgressDialog progressDialog;
	CustomPopupWindow confirmDialog = null;
	/**
	 * Target of every showError message (what = 1, error in obj). It is created while the activity
	 * is constructed on the main thread, so its messages are processed there.
	 */
	Handler handler = new PaymentResultHandler(this);

	private LayoutInflater inflater;
	private View dialogView;
	private TextView messageText;
	private RelativeLayout rootLayout;
	private View carInfoView;
	private Button confirmButton;

	List<ModelBindVehicle> bindVehicles;
	ApiClient apiClient = ApiClient.getInstance();
	ModelBindVehicle bindVehicle;
	ViolationModel violation;
	String policeDeviceNo;
	private Button submitButton, cancelButton;

	private final int stateOne = 1;
	private final int stateTwo = 2;
	private final int stateFour = 4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_traffic_illegal_verification_code);
		context = this;
		this.inflater = LayoutInflater.from(this.context);
		// initViews looks up the OK button and message text inside this view, not in the activity
		// layout, so it must be inflated before initViews runs.
		this.dialogView = inflater.inflate(R.layout.dialog_illegal_unprocess, null);
		// Both extras are dereferenced later: submitViolation reads the violation, and
		// submitPayment reads the violation and the vehicle fields.
		violation = (ViolationModel) getIntent().getSerializableExtra("ViolationModel");
		bindVehicle = (ModelBindVehicle) getIntent().getSerializableExtra("myCar");
		initViews();
	}

	void initViews() {

		confirmButton = (Button) this.dialogView.findViewById(R.id.txtOk);
		confirmButton.setOnClickListener(this);
		messageText = (TextView) this.dialogView.findViewById(R.id.txtMessage);
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
		carInfoView = findViewById(R.id.car_info);
		// The submit button sits inside the included car_info view, so it is found through that
		// view rather than on the activity.
		submitButton = (Button) this.carInfoView.findViewById(R.id.confrimButton);
		submitButton.setOnClickListener(this);
		cancelButton = (Button) findViewById(R.id.btnBack);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txtOk:
			// The OK button of the inflated dialog ends this flow through RequestLiuCheng with its
			// shared request and result codes.
			RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, RequestLiuCheng.RESULT_CODE);
			break;
		case R.id.confrimButton:
			submitViolation(violation);
			break;
		case R.id.btnBack:
			// Only constructs the popup. Setting the field also makes onKeyDown consume later back
			// presses.
			confirmDialog = new CustomPopupWindow(ActivityTrafficIllegalVerificationCode.this, "确认退出此业务办理？", new ViolationDialogCallback(this));
			break;
		}
	}

	/**
	 * 提交违法确认
	 * 
	 * @param model 待确认的违法信息
	 */
	private void submitViolation(ViolationModel model) {
		// Created only if the field is null. It is shown before the network check, so it is
		// already visible when the offline branch calls showError.
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(context, null, "正在提交,请稍后...", true, true);
		}
		if (NetworkUtils.isNetworkUnavailable(context)) {
			showError("网络出现异常，请检查您的网络");
		} else {
			try {
				JSONObject postData = new JSONObject();
				postData.put("userId", UserInfoStore.getValue(context, "userId"));
				postData.put("xh", model.getXh());
				// Concatenating with an empty string turns the stored value into a String before
				// it is URL-encoded as UTF-8.
				postData.put("dsr", URLEncoder.encode("" + UserInfoStore.getValue(context, "userRealName"), "utf-8"));
				postData.put("fkje", model.getFkje());
				// The reply goes to ViolationAffirmCallback. An exception while building the body
				// is logged and reported through showError with the generic load error text.
				apiClient.post(ApiUrls.violationAffirmUrl, postData, new ViolationAffirmCallback(this));
			} catch (Exception e) {
				Log.e("===", "非现场违法确认操作失败： " + e.getMessage());
				showError(getResources().getString(R.string.load_data_error));
			}
		}
	}

	// 消息处理
	void showError(Object error) {
		// Posting through the handler lets callers on any thread report an error; the UI work then
		// happens on the handler's thread.
		Message msg = handler.obtainMessage();
		msg.what = 1;
		msg.obj = error;
		handler.sendMessage(msg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The child screen's result code is passed on unchanged, paired with the fixed
		// RequestLiuCheng request code rather than the requestCode received.
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// The check applies only to the first press of a key repeat. While confirmDialog is
			// set, that press is consumed and the default back handling is skipped.
			if (confirmDialog != null) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	// 加载绑定车辆
	void loadBindVehicle() {
		// Unlike submitViolation, the network is checked before the progress dialog is created, so
		// no dialog appears when offline.
		if (NetworkUtils.isNetworkUnavailable(context)) {
			showError("网络出现异常，请检查您的网络");
		} else {
			try {
				if (progressDialog == null) {
					progressDialog = ProgressDialog.show(context, null, "正在加载,请稍后...", true, true);
				}
				JSONObject postData = new JSONObject();
				postData.put("account", UserInfoStore.loadUserInfo(context).getAccount());
				apiClient.post(ApiUrls.findBindVehicleUrl, postData, new BindVehicleCallback(this));
			} catch (Exception e) {
				dismissProgress();
				Log.e("===", "加载绑定的机动车信息失败：" + e.getMessage());
				showError("支付失败");
			}
		}
	}

	/**
	 * 提交缴费
	 */
	final void submitPayment() {
		try {
			if (progressDialog == null) {
				progressDialog = ProgressDialog.show(context, null, "正在加载,请稍后...", true, true);
			}
			JSONObject postData = new JSONObject();

			JSONObject userinfo = new JSONObject();
			userinfo.put("idno", UserInfoStore.getValue(getApplicationContext(), "idno"));
			userinfo.put("fullname", UserInfoStore.getValue(getApplicationContext(), "userRealName"));
			userinfo.put("phone", UserInfoStore.getValue(getApplicationContext(), "userTel"));

			JSONObject vehicle = new JSONObject();
			// A plate that does not already contain the province character gets it prepended, e.g.
			// B12345 becomes 粤B12345; a plate already containing it is sent unchanged.
			vehicle.put("hphm", bindVehicle.hphm != null && bindVehicle.hphm.contains("粤") ? bindVehicle.hphm : "粤" + bindVehicle.hphm);
			vehicle.put("hpzl", bindVehicle.hpzl);
			vehicle.put("clsbdh", bindVehicle.clsbdh);
			vehicle.put("fdjh", bindVehicle.fdjh);

			JSONObject license = new JSONObject();
			license.put("sfzmhm", UserInfoStore.getValue(getApplicationContext(), "idno"));

			JSONObject vioinfo = new JSONObject();
			vioinfo.put("xh", violation.getXh());// 序号
			vioinfo.put("clbj", violation.getClbj());// 处理标记
			vioinfo.put("fkje", violation.getFkje());// 罚款金额
			vioinfo.put("wfdz", violation.getWfdz());// 违法地址
			vioinfo.put("wfsj", violation.getWfsj());// 违法时间
			vioinfo.put("wfxw", violation.getWfxw());// 违法行为
			vioinfo.put("cljgmc", violation.getCljgmc());// 处理单位
			vioinfo.put("jkbj", violation.getJkbj());// 缴款标记
			vioinfo.put("wfjfs", violation.getWfjfs());// 违法记分数
			vioinfo.put("jdsbh", policeDeviceNo);

			postData.put("userinfo", userinfo);
			postData.put("vehicle", vehicle);
			postData.put("license", license);
			postData.put("vioinfo", vioinfo);

			// The server base comes from ServerSetting.address with a built-in default. xh and fee
			// are appended to the query string without encoding and are also sent inside vioinfo.
			String requestUrl = ServerSetting.address("http://payment.example:6767") + "/traffic_alipay/payTraffic/payJmt.do?xh=" + violation.getXh() + "&fee=" + violation.getFkje();
			// Uses postJson rather than post, which the other requests use, to send the nested
			// object; PayWapCallback handles the reply.
			apiClient.postJson(requestUrl, postData, new PayWapCallback(this));
		} catch (Exception e) {
			// Any exception while building the body, such as a null vehicle or violation, reports
			// failure and closes the dialog.
			showError("支付失败");
			dismissProgress();
		}
	}

	public final void dismissProgress() {
		// Does nothing when no dialog was created or when it is already hidden. The field keeps
		// its reference after dismissal.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
