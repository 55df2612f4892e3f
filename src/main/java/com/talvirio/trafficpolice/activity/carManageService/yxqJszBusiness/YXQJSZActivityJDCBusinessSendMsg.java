/*
 * This is the last step of the renewal. Tapping submit calls showMainPopup, which posts the apply
 * request asynchronously with a SubmitResultCallback and shows a waiting popup. sendHandlerMessage
 * queues codes 6, 17 and 18 on messageHandler, a SendMsgHandler. The handler turns them into a
 * toast, or swaps the waiting popup for a result or error popup. The package-private context,
 * progressDialog and popup fields are the state shared with the handler and the three listener
 * classes in this package. Results from screens started here either end the business or go to
 * RequestLiuCheng.
 */
package com.talvirio.trafficpolice.activity.carManageService.yxqJszBusiness;

import android.app.Activity;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.ZiYuanBuBanJiaShiZheng;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 此activity为驾驶证换证申请的最后一步：提交申请
 */

public class YXQJSZActivityJDCBusinessSendMsg extends NetToDoBaseActivity 
implements OnClickListener {
	private ImageButton backButton;

	private TextView titleText;
	private ZiYuanBuBanJiaShiZheng info;

	private LinearLayout rootLayout;

	/**
	 * Set to this activity in onCreate before inflater is created; the handler uses it for toasts.
	 */
	Context context;

	/**
	 * These values match the cases in SendMsgHandler; of the three, only toastWhat is used in this
	 * file.
	 */
	private final int toastWhat = 6;
	private final int successWhat = 17;
	private final int failWhat = 18;

	/**
	 * Never assigned in this file; SendMsgHandler dismisses and clears it only when it is non-null
	 * and showing.
	 */
	ProgressDialog progressDialog;

	PopupWindow mainPopup;
	private View popupView;
	private LayoutInflater inflater;
	private ApiClient requestManager = ApiClient.getInstance();
	private View bottomView;
	private Button sendButton;

	/**
	 * Used for the title bar and again as the result popup's title.
	 */
	private String title = "有效期满换证";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.business_yxqjszactivityjdcbusiness_send_msg);
		context = this;
		inflater = LayoutInflater.from(context);
		initViews();
	}

	void initViews() {
		bindViews();

	}

	void bindViews() {
		titleText = (TextView) this.findViewById(R.id.title);
		titleText.setText(title);
		info = (ZiYuanBuBanJiaShiZheng) this.getIntent().getSerializableExtra(
				"info");
		// rootLayout is the anchor for all three popups, so it must be bound before any popup is
		// shown.
		rootLayout = (LinearLayout) findViewById(R.id.business_jdc);

		backButton = (ImageButton) this.findViewById(R.id.back_button);
		bottomView = this.findViewById(R.id.bottom);
		sendButton = (Button) bottomView.findViewById(R.id.btn_submit);
		sendButton.setOnClickListener(this);

	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finishBusiness();
			break;
		case R.id.btn_submit:// 确定，提交业务
			if (NetworkUtils.isNetworkAvailable(context))
				sendHandlerMessage(getResources().getString(
						R.string.request_network_exception), toastWhat);
			else
				showMainPopup();
			break;
		}

	}

	/**
	 * Does nothing when no main popup exists. It keeps the reference, unlike
	 * MainPopupCloseListener, so a later showMainPopup reuses the same window.
	 */
	final void dismissMainPopup() {
		if (mainPopup != null)
			mainPopup.dismiss();
	}

	/**
	 * Built by a field initializer during construction, so it binds to the constructing thread's
	 * looper, the main thread for an activity.
	 */
	Handler messageHandler = new SendMsgHandler(this);

	/**
	 * obtainMessage takes a pooled Message already targeted at messageHandler. The message is
	 * queued, so the handler runs it after this call returns.
	 */
	void sendHandlerMessage(Object obj, int what) {
		Message msg = messageHandler.obtainMessage();
		msg.what = what;
		msg.obj = obj;
		messageHandler.sendMessage(msg);
	}

	PopupWindow resultPopup = null;
	final void showResultPopup(String result) {
		View view = inflater.inflate(R.layout.business_result_popup, null);
		// The window is created once, focusable and filling the parent, and reused on later calls.
		if (resultPopup == null) {
			resultPopup = new PopupWindow(view, LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT, true);
			resultPopup.setBackgroundDrawable(new BitmapDrawable());
		}
		TextView text = (TextView) view.findViewById(R.id.popup_result_text);
		TextView title =(TextView)view.findViewById(R.id.popupTitle);
		title.setText(this.title);
		text.setText(result);
		Button btn = (Button) view.findViewById(R.id.popup_result_close);
		// Closing the result popup also ends the business, through CancelClickListener.
		btn.setOnClickListener(new CancelClickListener(this));
		resultPopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
	}

	PopupWindow errorPopup = null;
	final void showErrorPopup(String error) {
		View view = inflater.inflate(R.layout.business_error_popup, null);
		if (errorPopup == null) {
			errorPopup = new PopupWindow(view, LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT, true);
			errorPopup.setBackgroundDrawable(new BitmapDrawable());
		}
		// Text and listener go on the window's own content view, the view inflated on the first
		// call. Repeat calls therefore update the popup that is shown.
		view = errorPopup.getContentView();
		TextView text = (TextView) view.findViewById(R.id.popup_error_text);
		text.setText(error);
		Button btn = (Button) view.findViewById(R.id.popup_result_close);
		btn.setOnClickListener(new ErrorPopupDismissListener(this));
		errorPopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
	}

	/**
	 * Request 40 with RESULT_OK ends the business. Every other result is passed to RequestLiuCheng
	 * with code REQUEST_CODE.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == 40 && resultCode == Activity.RESULT_OK) {

			finishBusiness();
		} else {
			// super runs only on this path; the request-40 success path skips it.
			super.onActivityResult(requestCode, resultCode, data);
			RequestLiuCheng.finithActivity(
					YXQJSZActivityJDCBusinessSendMsg.this, RequestLiuCheng.REQUEST_CODE, resultCode);
		}
	}

	void showMainPopup() {
		// The request is sent and the user action is reported only when info came with the intent.
		// The waiting popup is shown either way.
		if (info != null) {
			this.sendApplyRequest(info);

			ActionReporter.getInstance(this).postUserAction(EUserAction._98116038.getNumber());
		}

		// Built once, sized to its content and not focusable. It is reused until
		// MainPopupCloseListener clears mainPopup.
		if (mainPopup == null) {
			popupView = inflater.inflate(R.layout.driving_license_popup, null);
			mainPopup = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			mainPopup.setBackgroundDrawable(new BitmapDrawable());
			Button btn = (Button) popupView
					.findViewById(R.id.popup_main_close);
			btn.setOnClickListener(new MainPopupCloseListener(this));

		}

		mainPopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
	}

	private void sendApplyRequest(ZiYuanBuBanJiaShiZheng info) {
		try {
			JSONObject params = new JSONObject();
			params.put("account", UserInfoStore.getValue(getApplicationContext(), "account"));
			
			params.put("biztype", "0202");
			// driverimage uses getPhotoFileName, a different field from getLocalFileName, which
			// the check screen lists.
			params.put("driverimage", info.getPhotoFileName());
			params.put("receiptnum", info.getBackCode());
			params.put("receivetype", info.getMethod());
			params.put("receivephone", info.getPhone());
			// Only the address is URL-encoded as UTF-8 inside the JSON. Appending "" turns a null
			// address into the text null instead of throwing.
			String address=URLEncoder.encode(info.getAddress()+"","utf-8");
			params.put("receiveaddress",address);
			params.put("receivezip", info.getMailCode());
			// postAsync returns before the server answers; SubmitResultCallback is given this
			// activity.
			requestManager.postAsync(ApiUrls.addDrvBizApplyUrl, params,
					new SubmitResultCallback(this));
		} catch (Exception e) {
		}
	}
}
