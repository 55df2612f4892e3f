/*
 * Final step of the certificate application. Pressing the bottom send button checks connectivity,
 * then posts the collected CertifyBuBanJiaShiZheng as JSON to ApiUrls.addDrvBizApplyUrl and shows
 * a confirmation popup. Messages sent through postMessage go to a ResultHandler bound to this
 * activity. The confirm, info and error popups are each created on first use and reused after
 * that. Results from child screens are forwarded to RequestLiuCheng.finithActivity with the shared
 * REQUEST_CODE.
 */
package com.talvirio.trafficpolice.activity.carManageService.certifyJszBusiness;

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
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chinaMobile.MobileAgent;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.CertifyBuBanJiaShiZheng;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 提交驾驶人身体条件证明--提交信息
 */

public class CertifyJSZActivityJDCBusinessSendMsg extends NetToDoBaseActivity
		implements View.OnClickListener {

	Context context;
	ProgressDialog progressDialog;
	private LayoutInflater inflater;
	private ImageButton backButton;// 主标题左側返回按鈕
	private TextView titleView;// 主标题

	PopupWindow confirmPopup;
	PopupWindow infoPopup;
	PopupWindow errorPopup;

	private LinearLayout rootLayout;// 根布局

	private View popupView;
	private View bottomBar;
	private Button sendButton;

	/**
	 * Shared ApiClient from getInstance, used for the asynchronous apply request.
	 */
	private ApiClient requestManager = ApiClient.getInstance();
	/**
	 * Message what code posted when the device has no network, with the noNetworkInfo string as
	 * its obj.
	 */
	private final int msgNetworkError = 6;
	private final int msgProgressDone = 17, msgUnused = 18;
	private String title = "提交驾驶人身体条件证明";// 弹出窗的标题
	/**
	 * Created with this activity when the activity is constructed, and postMessage sends every
	 * what/obj pair to it.
	 */
	Handler handler = new ResultHandler(this);

	private CertifyBuBanJiaShiZheng licenseInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_certify_jsz_business_confirm);

		context = this;
		inflater = LayoutInflater.from(context);
		setup();
	}

	void setup() {
		initViews();
	}

	void initViews() {
		titleView = (TextView) findViewById(R.id.customTitle);
		titleView.setText(title);

		licenseInfo = (CertifyBuBanJiaShiZheng) getIntent()
				.getSerializableExtra("info");

		rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
		backButton = (ImageButton) findViewById(R.id.backBtn);
		bottomBar = findViewById(R.id.bottomBar);
		sendButton = (Button) bottomBar.findViewById(R.id.bottombtn);
		sendButton.setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backBtn: // 返回按钮
			finishBusiness();
			break;
		case R.id.bottombtn: // 发送按钮
			// With no network only a message with what 6 is posted, and nothing is submitted.
			if (NetworkUtils.isNetworkUnavailable(context)) {
				postMessage(getResources().getString(R.string.noNetworkInfo),
						msgNetworkError);
			} else {
				showSubmitConfirm();
			}
			break;
		}
	}

	/**
	 * Does nothing if the confirm popup was never created.
	 */
	final void dismissConfirmPopup() {
		if (confirmPopup != null)
			confirmPopup.dismiss();
	}

	void postMessage(Object obj, int what) {
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.obj = obj;
		handler.sendMessage(msg);
	}

	final void showInfoPopup(String info) {
		// A new content view is inflated on every call and swapped into the reused popup, so each
		// showing gets fresh text and a fresh dismiss listener.
		View popView = inflater.inflate(R.layout.popup_info_vertical, null);
		if (infoPopup == null) {
			infoPopup = new PopupWindow(popView, LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT, true);
			infoPopup.setBackgroundDrawable(new BitmapDrawable());
		} else {
			infoPopup.setContentView(popView);
		}

		TextView infoText = (TextView) popView.findViewById(R.id.promptTxt);
		TextView titleText = (TextView) popView.findViewById(R.id.titleTxt);
		Button dismissButton = (Button) popView.findViewById(R.id.send);

		titleText.setText(title);

		infoText.setText(info);

		dismissButton.setOnClickListener(new DismissPopupListener(this));

		infoPopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
	}

	/**
	 * Works like showInfoPopup, creating the popup once and replacing its content after that, but
	 * uses the error layout and sets only the message text, not the title.
	 */
	final void showErrorPopup(String info) {
		View errorView = inflater.inflate(R.layout.popup_error, null);
		if (errorPopup == null) {
			errorPopup = new PopupWindow(errorView, LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT, true);
			errorPopup.setBackgroundDrawable(new BitmapDrawable());
		} else {
			errorPopup.setContentView(errorView);
		}
		TextView messageText = (TextView) errorView
				.findViewById(R.id.messageTxt);
		messageText.setText(info);

		Button dismissButton = (Button) errorView.findViewById(R.id.send);
		dismissButton.setOnClickListener(new DismissDialogListener(this));

		errorPopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
	}

	// 衔接上一个界面返回的结果
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
	}

	// 申请提交信息
	void showSubmitConfirm() {
		// The apply request is sent before the popup shows, and the user-action event is recorded
		// only when info is present, yet the confirm popup shows in either case.
		if (licenseInfo != null) {
			submitApply(licenseInfo);
			ActionReporter.getInstance(this).postUserAction(
					EUserAction._98116044.getNumber());
		}
		// The confirm popup and its button listener are built once and reused on later sends.
		if (confirmPopup == null) {
			popupView = inflater.inflate(R.layout.popup_submit_confirm, null);
			confirmPopup = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			confirmPopup.setBackgroundDrawable(new BitmapDrawable());
			Button confirmButton = (Button) popupView
					.findViewById(R.id.btnConfirm);
			confirmButton.setOnClickListener(new CancelDialogListener(this));
		}
		confirmPopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
	}

	private void submitApply(CertifyBuBanJiaShiZheng info) {
		JSONObject data;
		try {
			data = new JSONObject();
			// account comes from stored user info, biztype is fixed to 0208 and bizreason is left
			// empty.
			data.put("account",
					UserInfoStore.getValue(getApplicationContext(), "account"));
			data.put("biztype", "0208");
			data.put("bizreason", "");
			data.put("medicalcertificate", info.getPhotoFileName());// 身体证明
			// A null receipt choice throws here, the catch below absorbs the exception, and no
			// request is sent.
			data.put("needreceipt", info.getIsBack().getCode());// 是否需要回执
			data.put("initiallicdate", info.getFirstTakeDate());// 初次领证日期
			// receivetype passes the method code as it is. The address after it goes through
			// String.valueOf, so null becomes the text "null", and is then URL-encoded as UTF-8,
			// so "A B" becomes "A+B".
			data.put("receivetype", info.getMethod());// 领取方式 0-车管所领取
														// 1-邮政送达
			data.put(
					"receiveaddress",
					URLEncoder.encode(
							new StringBuilder(String.valueOf(info.getAddress()))
									.toString(), "utf-8"));// 地址
			data.put("receivezip", info.getMailCode());// 邮编
			// Handling of the response is left to ApplyCallback, which is given this activity.
			requestManager.postAsync(ApiUrls.addDrvBizApplyUrl, data,
					new ApplyCallback(this));
		} catch (Exception e) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobileAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}
}
