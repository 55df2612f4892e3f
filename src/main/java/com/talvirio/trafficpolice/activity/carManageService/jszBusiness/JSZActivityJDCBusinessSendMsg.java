/*
 * Submits the 0201 driver-business application built from the "info" extra and reports the outcome
 * in dialogs. The send button first checks the network and posts message 6 with the error text if
 * it is down; otherwise it shows a wait dialog and calls sendApply. sendApply posts through
 * ApiClient with SendMsgResponseCallback, and any exception while building or posting the request
 * becomes message 18. hideProgress, showSuccess and showFailure close the wait dialog and build
 * the result dialogs, all through the one showDialog builder that the exit prompt also uses.
 */
package com.talvirio.trafficpolice.activity.carManageService.jszBusiness;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.model.BuBanJiaShiZheng;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 驾驶证补领：发送申请。SendMsgResponseCallback 把结果交给 SendMsgHandler：17 成功（受理编号），
 * 18 失败，6 网络异常。
 */
public class JSZActivityJDCBusinessSendMsg extends NetToDoBaseActivity implements View.OnClickListener {

	Context context;
	Handler handler = new SendMsgHandler(this);
	ProgressDialog waitDialog;
	Dialog confirmDialog;
	Dialog errorDialog;
	Dialog cancelDialog;
	private BuBanJiaShiZheng info;
	private ApiClient requestManager = ApiClient.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jsz_activity_jdc_send_msg);
		context = this;
		((TextView) findViewById(R.id.title)).setText("驾驶证补领");
		info = (BuBanJiaShiZheng) getIntent().getSerializableExtra("info");
		findViewById(R.id.LeftTopButton).setOnClickListener(this);
		findViewById(R.id.sendButton).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.LeftTopButton:
			// The exit prompt reuses showDialog, then unhides the cancel button that showDialog
			// always hides.
			cancelDialog = showDialog("确认退出此业务办理？", new SendMsgConfirmListener(this));
			cancelDialog.findViewById(R.id.cancelButton).setVisibility(View.VISIBLE);
			cancelDialog.findViewById(R.id.cancelButton).setOnClickListener(new SendMsgDismissListener(this));
			break;
		case R.id.sendButton:
			if (NetworkUtils.isNetworkUnavailable(context)) {
				Message msg = handler.obtainMessage(6, getResources().getString(R.string.text_network_error));
				handler.sendMessage(msg);
				return;
			}
			// Passing false for cancelable means the back key cannot dismiss it while the request
			// is pending.
			waitDialog = ProgressDialog.show(context, null, "正在提交申请，请稍候...", true, false);
			sendApply();
			break;
		default:
			break;
		}
	}

	void sendApply() {
		try {
			JSONObject param = new JSONObject();
			// The account is read from UserInfoStore by key, not from a loaded user info object.
			param.put("account", UserInfoStore.getValue(getApplicationContext(), "account"));
			param.put("biztype", "0201");
			param.put("driverimage", info.getPhotoFileName());
			param.put("receiptnum", info.getBackCode());
			param.put("lostdate", info.getLostDate());
			param.put("receivetype", info.getMethod());
			param.put("receivephone", info.getPhone());
			// Only the address is URL-encoded as UTF-8; appending "" turns a null address into the
			// string "null" before encoding.
			param.put("receiveaddress", URLEncoder.encode(info.getAddress() + "", "utf-8"));
			param.put("receivezip", info.getMailCode());
			requestManager.postAsync(ApiUrls.addDrvBizApplyUrl, param, new SendMsgResponseCallback(this));
		} catch (Exception e) {
			// Message 18 is sent with no text, unlike message 6.
			handler.sendMessage(handler.obtainMessage(18));
		}
	}

	public void hideProgress() {
		// The isShowing check means a second call dismisses nothing; the field is cleared either
		// way.
		if (waitDialog != null && waitDialog.isShowing()) {
			waitDialog.dismiss();
		}
		waitDialog = null;
	}

	/**
	 * applyNo is appended to the fixed prefix; OK uses SendMsgConfirmListener, the same listener
	 * as the exit prompt.
	 */
	void showSuccess(String applyNo) {
		confirmDialog = showDialog("申请已提交，受理编号：" + applyNo, new SendMsgConfirmListener(this));
	}

	/**
	 * The failure text is shown as given, with SendMsgCloseListener on the OK button.
	 */
	void showFailure(String text) {
		errorDialog = showDialog(text, new SendMsgCloseListener(this));
	}

	/**
	 * 一个带文字和确定键的对话框；取消键默认隐藏。
	 */
	private Dialog showDialog(String text, View.OnClickListener okListener) {
		// Each call makes a new Dialog on this activity from jsz_msg_dialog; it is shown before it
		// is returned, so callers can still change its views.
		Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.jsz_msg_dialog);
		((TextView) dialog.findViewById(R.id.dialogMessage)).setText(text);
		dialog.findViewById(R.id.btn_dialog_ok).setOnClickListener(okListener);
		dialog.findViewById(R.id.cancelButton).setVisibility(View.GONE);
		dialog.show();
		return dialog;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
	}
}
