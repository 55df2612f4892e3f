/*
 * Sends the transfer-in application collected by the earlier screens and shows popups for the
 * outcome. A click on the send button posts a network-error message (what 6) through
 * messageHandler when there is no connection. Otherwise it submits the data, reports a user action
 * and shows a send popup. The request passes an ApplyResponseCallback built with this activity,
 * and messageHandler is a SendMsgHandler also given this activity. Those helpers can reach the
 * package-visible handler, popup and progressDialog fields.
 */
package com.talvirio.trafficpolice.activity.carManageService.zrhzJszBusiness;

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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.ZRHZBuBanJiaShiZheng;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

public class ZRHZJSZActivityJDCBusinessSendMsg extends NetToDoBaseActivity
		implements View.OnClickListener

{
	private ZRHZBuBanJiaShiZheng licenseInfo;

	Context context;
	private LayoutInflater inflater;
	private LinearLayout rootLayout;
	ProgressDialog progressDialog;
	private View bottomBar;

	private Button sendButton;

	private ImageButton backButton;

	PopupWindow sendPopup;
	private View sendPopupView;

	private TextView titleView;

	/**
	 * networkErrorWhat tags the no-connection message, and 17 and 18 are the same success and
	 * failure codes that SubmitResultCallback posts.
	 */
	private final int networkErrorWhat = 6;
	private final int successWhat = 17;
	private final int failWhat = 18;

	private ApiClient netClient = ApiClient.getInstance();

	/**
	 * postMessage obtains and sends its messages on this handler, which holds a reference to this
	 * activity.
	 */
	Handler messageHandler = new SendMsgHandler(this);
	PopupWindow messagePopup = null;
	PopupWindow tipPopup = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903379);

		context = this;

		inflater = LayoutInflater.from(context);
		setupViews();
	}

	void setupViews() {
		bindViews();
	}

	void bindViews() {
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("驾驶证转入换证");

		// The info extra may be absent, and showSendPopup then shows its popup without submitting
		// anything.
		Intent intent = getIntent();
		licenseInfo = (ZRHZBuBanJiaShiZheng) intent
				.getSerializableExtra("info");

		rootLayout = (LinearLayout) findViewById(R.id.detailLayout);
		backButton = (ImageButton) findViewById(R.id.LeftTopButton);

		bottomBar = findViewById(R.id.bottombar_send_msg);
		sendButton = (Button) bottomBar
				.findViewById(com.talvirio.trafficpolice.R.id.sendButton);
		sendButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case com.talvirio.trafficpolice.R.id.sendButton:

			// When offline, the resource string goes to the handler tagged with what 6, and no
			// popup or request is made.
			if (NetworkUtils.isNetworkUnavailable(context)) {
				postMessage(getResources().getString(2131165577),
						networkErrorWhat);
			} else {
				showSendPopup();
			}
			break;
		case com.talvirio.trafficpolice.R.id.LeftTopButton:
			finishBusiness();
			break;
		}
	}

	void showSendPopup() {
		// The request is posted and the action reported before the popup appears, so the popup
		// shows even when licenseInfo is null.
		if (licenseInfo != null) {
			submitInfo(licenseInfo);
			ActionReporter rep=ActionReporter.getInstance(this);
			rep.postUserAction(EUserAction._98116041.getNumber());
		}

		// Built on the first send only, and later sends reuse the same window and cancel listener.
		if (sendPopup == null) {
			sendPopupView = inflater
					.inflate(2130903436, null);
			sendPopup = new PopupWindow(sendPopupView,
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			sendPopup.setBackgroundDrawable(new BitmapDrawable());
			final Button dismissButton = (Button) sendPopupView
					.findViewById(R.id.cancelButton);
			dismissButton.setOnClickListener(new ProgressDismissClickListener(
					this));
		}
		sendPopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
	}

	void postMessage(Object obj, int what) {
		Message message = messageHandler.obtainMessage();
		message.what = what;
		message.obj = obj;
		messageHandler.sendMessage(message);
	}

	final void dismissSendPopup() {
		if (sendPopup != null) {
			sendPopup.dismiss();
		}
	}

	final void showMessagePopup(String msg) {
		// A fresh view is inflated on each call, but only the first becomes the popup's content,
		// and later calls write the title, text and listener into that kept view.
		View view = inflater.inflate(2130903439, null);
		if (messagePopup == null) {
			messagePopup = new PopupWindow(view,
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT, true);
			messagePopup.setBackgroundDrawable(new BitmapDrawable());
		}
		view = messagePopup.getContentView();
		final TextView progressText = (TextView) view
				.findViewById(com.talvirio.trafficpolice.R.id.dialogMessage);
		final TextView titleText = (TextView) view
				.findViewById(com.talvirio.trafficpolice.R.id.alertTitle);
		titleText.setText("驾驶证转入换证");
		progressText.setText(msg);
		final Button dialogBackButton = (Button) view
				.findViewById(com.talvirio.trafficpolice.R.id.dialogBackButton);
		dialogBackButton.setOnClickListener(new DialogActionClickListener(
				this));
		messagePopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
	}

	/**
	 * Uses the same reuse pattern as showMessagePopup, without setting a title.
	 */
	final void showTipPopup(String msg) {
		View view = inflater.inflate(2130903437, null);
		if (tipPopup == null) {
			tipPopup = new PopupWindow(view,
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT, true);
			tipPopup.setBackgroundDrawable(new BitmapDrawable());

		}
		view = tipPopup.getContentView();
		final TextView progressText = (TextView) view
				.findViewById(R.id.tipDialogMessage);
		progressText.setText(msg);
		final Button dialogBackButton = (Button) view
				.findViewById(R.id.dialogBackButton);
		dialogBackButton.setOnClickListener(new DialogDismissClickListener(
				this));
		tipPopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Request code 40 with RESULT_OK ends the business here. Every other result, including 40
		// with another result code, goes to super and then to RequestLiuCheng.finithActivity under
		// REQUEST_CODE.
		if (requestCode == 40
				&& resultCode == RESULT_OK) {
			finishBusiness();
		} else {
			super.onActivityResult(requestCode, resultCode, intent);
			RequestLiuCheng.finithActivity(this,
					RequestLiuCheng.REQUEST_CODE, resultCode);
		}
	}

	/**
	 * Builds the JSON body from info plus the stored account and biztype "0205", then posts it
	 * asynchronously. An exception from building the body or calling postAsync is caught and
	 * dropped without posting to messageHandler.
	 */
	private void submitInfo(ZRHZBuBanJiaShiZheng info) {

		try {
			JSONObject params = new JSONObject();
			{
				params.put("account", UserInfoStore.getValue(
						getApplicationContext(), "account"));
				params.put("biztype", "0205");
				// This is the uploaded photo name, not the local one shown on the check screen.
				params.put("driverimage", info.getPhotoFileName()); // 照片的文件名
				params.put("receiptnum", info.getBackCode());
				params.put("driverlicenseno", info.getBeforDriverNumber());
				params.put("docnum", info.getBeforCaseNumber());
				params.put("licensecoreno", info.getZxNumber());
				// issuingauthority and receiveaddress are URL-encoded as UTF-8 inside the JSON,
				// and + "" turns a null field into the text "null", so encode never gets null.
				params.put(
						"issuingauthority",
						URLEncoder.encode(info.getBeforFZJG() + "", "utf-8"));
				params.put("receivetype", info.getMethod());
				params.put("receivephone", info.getPhone());
				params.put("receiveaddress",
						URLEncoder.encode(info.getAddress() + "", "utf-8"));
				params.put("receivezip", info.getMailCode());
			}
			netClient.postAsync(ApiUrls.addDrvBizApplyUrl, params,
					new ApplyResponseCallback(this));
		} catch (Exception e) {

		}
	}

}
