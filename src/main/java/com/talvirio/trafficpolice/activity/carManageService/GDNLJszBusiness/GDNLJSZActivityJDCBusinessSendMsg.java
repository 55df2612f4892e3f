/*
 * Sends the licence-change request and shows its popups. The data arrives as info. A tap on the
 * send button checks the network, shows the send popup and, when data is present, posts a JSON
 * request to ApiUrls.addDrvBizApplyUrl through ApiClient, with ApplyResultCallback handling the
 * reply. Text for the user travels through postMessage to SendMsgHandler, while showMessagePopup
 * and showTipPopup display messages and the apply number in popups kept in fields and reused.
 * Results from later screens either end the business or go to RequestLiuCheng.finithActivity.
 */
package com.talvirio.trafficpolice.activity.carManageService.GDNLJszBusiness;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chinaMobile.MobileAgent;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.ZiYuanBuBanJiaShiZheng;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

public class GDNLJSZActivityJDCBusinessSendMsg extends NetToDoBaseActivity
		implements View.OnClickListener {

	private ImageButton backButton;
	private LayoutInflater inflater;
	private LinearLayout rootLayout;
	private View sendLayout;
	private Button sendButton;
	private TextView titleText;
	Context context;
	private ApiClient netManager = ApiClient.getInstance();
	private ZiYuanBuBanJiaShiZheng drivingInfo;
	PopupWindow sendPopup;
	private View sendPopupView;
	ProgressDialog progressDialog;
	/**
	 * Messages posted by postMessage land in SendMsgHandler, which is given this activity.
	 */
	Handler handler = new SendMsgHandler(this);
	/**
	 * Both popups are created on first use and then reused with new content views.
	 */
	PopupWindow tipPopup = null, messagePopup = null;
	private String title = "达到规定年龄换证";
	/**
	 * These are the what codes for postMessage; alertWhat (6) carries error texts such as the
	 * network and submit-failure messages.
	 */
	private final int alertWhat = 6, resultWhat = 17, hintWhat = 18;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.gdnljsz_ui_jdc_business_sendmsg_back_info);
		// context must be set before the inflater is made from it and before setupViews runs.
		this.context = this;
		this.inflater = LayoutInflater.from(this.context);
		this.setupViews();
	}

	void setupViews() {
		this.bindViews();
	}

	void bindViews() {
		titleText = (TextView) this.findViewById(R.id.tv_title);
		titleText.setText(title);
		drivingInfo = (ZiYuanBuBanJiaShiZheng) this.getIntent()
				.getSerializableExtra("info");
		rootLayout = (LinearLayout) this
				.findViewById(R.id.ll_jdc_business_sendmsg);
		backButton = (ImageButton) this.findViewById(R.id.btn_title_back);
		sendLayout = this.findViewById(R.id.ll_commit_bottom);
		// The send button is looked up inside the bottom bar, not in the whole layout.
		sendButton = (Button) sendLayout.findViewById(R.id.btn_next_step);

		sendButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_title_back:// 返回
			finishBusiness();
			break;
		case R.id.btn_next_step: { // 提交
			// When offline, only the network error text is posted with alertWhat, and no popup or
			// request follows.
			if (NetworkUtils.isNetworkUnavailable(this.context)) {
				this.postMessage(this.getResources().getString(
						R.string.text_network_error), this.alertWhat);
				return;
			}

			this.showSendPopup();
		}
		}
	}

	/**
	 * Has no effect if the send popup was never created.
	 */
	final void dismissSendPopup() {
		if (this.sendPopup != null)
			this.sendPopup.dismiss();
	}

	/**
	 * Each call inflates a fresh view. The first call builds a full-screen focusable window, later
	 * calls swap the new content into that same window, and the button closes it through
	 * DismissPopupClickListener.
	 */
	final void showMessagePopup(String message) {
		View popupView = this.inflater.inflate(
				R.layout.gdnljsz_ui_jsz_business_pop_window_message, null);
		if (this.messagePopup == null) {
			this.messagePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
			this.messagePopup.setBackgroundDrawable(new BitmapDrawable());
		} else {
			this.messagePopup.setContentView(popupView);
		}
		((TextView) popupView.findViewById(2131363755))
				.setText(message);
		((Button) popupView.findViewById(2131362093))
				.setOnClickListener(new DismissPopupClickListener(this));
		this.messagePopup.showAtLocation(this.rootLayout, Gravity.CENTER, 0, 0);
	}

	/**
	 * Shows the returned apply number under this business's title in a reused full-screen window;
	 * its button is wired to CancelDialogClickListener.
	 */
	final void showTipPopup(String applyNo) {
		View popupView = this.inflater.inflate(
				R.layout.gdnljsz_ui_jsz_business_pop_window_tip, null);
		if (this.tipPopup == null) {
			this.tipPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
			this.tipPopup.setBackgroundDrawable(new BitmapDrawable());
		} else {
			this.tipPopup.setContentView(popupView);
		}
		TextView applyNoText = (TextView) popupView
				.findViewById(2131363760);
		TextView popupTitleText = (TextView) popupView
				.findViewById(R.id.tv_jsz_popwindow_title);
		popupTitleText.setText(this.title);
		applyNoText.setText(applyNo);
		((Button) popupView.findViewById(2131362093))
				.setOnClickListener(new CancelDialogClickListener(this));

		this.tipPopup.showAtLocation(this.rootLayout, Gravity.CENTER, 0, 0);
	}

	/**
	 * Wraps the text and what code in a pooled Message so SendMsgHandler receives them; the
	 * offline check and the submit-failure path both use it.
	 */
	void postMessage(Object obj, int what) {
		Message msg = this.handler.obtainMessage();
		msg.what = what;
		msg.obj = obj;
		this.handler.sendMessage(msg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Request 40 returning RESULT_OK ends the whole business. Any other result is checked with
		// the fixed code REQUEST_CODE.
		if (requestCode == 40 && resultCode == RESULT_OK) {
			finishBusiness();
		} else {
			super.onActivityResult(requestCode, resultCode, intent);

			RequestLiuCheng.finithActivity(this,
					RequestLiuCheng.REQUEST_CODE, resultCode);
		}
	}

	// 提交资料并弹出提示窗口
	void showSendPopup() {
		// The send popup is built once, sized to its content and not focusable, and its close
		// button gets a ClosePhotoClickListener; later calls only show it again.
		if (this.sendPopup == null) {
			sendPopupView = inflater.inflate(
					R.layout.gdnljsz_ui_jdc_business_pop_window_send, null);
			sendPopup = new PopupWindow(this.sendPopupView,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			sendPopup.setBackgroundDrawable(new BitmapDrawable());
			Button closeButton = (Button) this.sendPopupView
					.findViewById(R.id.btn_jdc_popwindow_close);
			closeButton.setOnClickListener(new ClosePhotoClickListener(this));
		}
		this.sendPopup.showAtLocation(this.rootLayout, Gravity.CENTER, 0, 0);
		// The request is sent only when data was passed in, right after the popup is shown,
		// without waiting for ApplyResultCallback.
		if (drivingInfo != null) {
			// Each call with data sends a new request and then reports the user action; with null
			// data the popup shows but nothing is sent.
			submitDrivingInfo(drivingInfo);
			ActionReporter.getInstance(this).postUserAction(
					EUserAction._98116039.getNumber());

		}
	}

	/**
	 * 提交驾驶证资料
	 * 
	 * @param drivingInfo
	 */
	private void submitDrivingInfo(ZiYuanBuBanJiaShiZheng drivingInfo) {
		// If building the parameters throws, for example when the car type is null, nothing is
		// sent, the send popup is closed and an error text is posted.
		try {
			JSONObject param = new JSONObject();
			// JSONObject.put with a null value removes the key, so an absent account, phone or zip
			// is left out of the request rather than sent as null.
			param.put("account",
					UserInfoStore.getValue(this.getApplicationContext(),
							"account"));
			// The business type is fixed for every request from this screen.
			param.put("biztype", "0203");
			param.put("driverimage", drivingInfo.getPhotoFileName());// 照片名称
			param.put("receiptnum", drivingInfo.getBackCode());// 回执编号
			param.put("newdrivingtype", drivingInfo.getCanDriverCarType()
					.getCode());// 准驾车型
			param.put("receivetype", drivingInfo.getMethod());// 领取方式
			param.put("receivephone", drivingInfo.getPhone());
			// A null address becomes the text "null" through + "", and is then URL-encoded in
			// UTF-8, so "A B" is sent as "A+B"; the other fields go in unencoded.
			param.put("receiveaddress", URLEncoder.encode(
					drivingInfo.getAddress() + "", "utf-8"));// 收件人地址
			param.put("receivezip", drivingInfo.getMailCode());// 收件人邮编

			// ApplyResultCallback is given this activity to handle the reply. A throw from
			// postAsync itself also lands in the catch below.
			this.netManager.postAsync(ApiUrls.addDrvBizApplyUrl, param,
					new ApplyResultCallback(this));
		} catch (Exception e) {
			this.dismissSendPopup();
			this.postMessage("提交失败，请检查填写的资料", this.alertWhat);
		}
	}

	@Override
	protected void onResume() {

		super.onResume();
		MobileAgent.onResume(this);// MobileAgent统计代码,统计时长
	}

	/*
	 * 页面停止
	 * 
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);// MobileAgent统计代码,统计时长

	}
}
