/*
 * Final step that submits the application to the server. Pressing the next button first shows a
 * full-screen confirmation popup. sendRequest then builds a JSON body from the extras carried
 * along from the check screens and posts it asynchronously to ApiUrls.addVehBizApplyUrl, with
 * SendMsgResponseCallback receiving the reply. Before the post, a user-action code chosen by
 * biztype is reported through ActionReporter. Failures before the post (no network, or an
 * exception while building the body) go through postResult, which hands a message to
 * SendMsgHandler.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrIn;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

import java.net.URLEncoder;

import org.json.JSONObject;

public class ActivityFillOrInJDCBusinessSendMsg extends NetToDoBaseActivity
		implements View.OnClickListener {
	Context context;
	ApiClient requestManager = ApiClient.getInstance();
	private final int minNumber = 9, maxNumber = 18, messageCode = 6;
	String title = "交管网办";
	PopupWindow popupWindow;
	View bottomBar;
	private Button sendButton;
	private Button exitButton;
	private View popupView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filorin_send_msg);
		// The default text of title is replaced here by the extra, which is null when tv_title is
		// absent.
		title = getIntent().getStringExtra("tv_title");
		((TextView) findViewById(R.id.tv_title)).setText(title);
		context = this;

		initViews();
	}

	void initViews() {
		bottomBar = findViewById(R.id.bottom_bar);
		sendButton = (Button) bottomBar.findViewById(R.id.button_next);
		sendButton.setOnClickListener(this);
		exitButton = (Button) findViewById(R.id.button_exit);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_exit:
			new CustomPopupWindow(this, "确认退出此业务办理？",
					new SendMsgConfirmListener(this));
			break;

		case R.id.button_next:
				// The popup is shown before the request starts, so it is already on screen while
				// postAsync runs.
				showPopup(bottomBar);
				sendRequest(getIntent());
			break;

		default:
			break;
		}
	}

	/**
	 * The null check covers the case where showPopup was never called, since popupWindow is only
	 * created there.
	 */
	final void dismissPopup() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result from a child activity, whatever its request code, is passed on with this
		// activity's own REQUEST_CODE.
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
		super.onActivityResult(requestCode, resultCode, data);
	}
 
	/**
	 * 提交申请
	 * 
	 * @param v
	 */
	void showPopup(View v) {
		// The window and its view are built once and kept in fields, so repeated presses of the
		// next button reuse the same popup and listener.
		if (popupWindow == null) {
			popupView = getLayoutInflater().inflate(R.layout.popup_send_msg_comfirm,
					null);
			popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());

			Button dismissButton = (Button) popupView
					.findViewById(R.id.button_popup_comfirm);
			dismissButton.setOnClickListener(new DismissDialogClickListener(this));

		}

		popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
	}

	void sendRequest(Intent data) {
		if (NetworkUtils.hasNetworkError(getApplicationContext())) {
			postResult("网络出现异常，请检查您的网络");
		} else {
			// Only five biztype values map to a reported action. Any other value, or a missing
			// extra, reports nothing but still sends the request.
			if ("0103".equals(data.getStringExtra("biztype"))) {
				ActionReporter.getInstance(this).postUserAction(
						EUserAction._98116020.getNumber());
			} else if ("0102".equals(data.getStringExtra("biztype"))) {
				ActionReporter.getInstance(this).postUserAction(
						EUserAction._98116025.getNumber());
			} else if ("0101".equals(data.getStringExtra("biztype"))) {
				ActionReporter.getInstance(this).postUserAction(
						EUserAction._98116024.getNumber());
			} else if ("0112".equals(data.getStringExtra("biztype"))) {
				ActionReporter.getInstance(this).postUserAction(
						EUserAction._98116023.getNumber());
			} else if ("0111".equals(data.getStringExtra("biztype"))) {
				ActionReporter.getInstance(this).postUserAction(
						EUserAction._98116022.getNumber());
			}
			// Any exception thrown while building the body, such as from JSONObject.put or
			// URLEncoder, ends in the generic data-error message instead of a request.
			try {
				JSONObject obj = new JSONObject();
				obj.put("account", UserInfoStore.loadUserInfo(
						getApplicationContext()).getAccount());
				obj.put("biztype", data.getStringExtra("biztype"));
				obj.put("receivetype", data.getStringExtra("method"));
				// For biztype 0103 only account, biztype and receivetype are sent. Every other
				// type also sends the reason, address, zip, plate type and number, and the office
				// name.
				if (!"0103".equals(data.getStringExtra("biztype"))) {
					// Text fields are URL-encoded as UTF-8 before going into the JSON. The + ""
					// turns a missing extra into the string "null" rather than passing null to
					// URLEncoder.
					obj.put("bizreason", URLEncoder.encode((data
							.getStringExtra("bizreason")) + "", "utf-8"));
					obj.put("receiveaddress", URLEncoder.encode((data
							.getStringExtra("address")) + "", "utf-8"));
					obj.put("receivezip", data.getStringExtra("code"));
					obj.put("hpzl", data.getStringExtra("hpzl"));
					obj.put("hphm", data.getStringExtra("hphm"));
					obj.put("vehiclemgrname", URLEncoder.encode((data
							.getStringExtra("vehiclemgrname")) + "", "utf-8"));
				}
				
				requestManager.postAsync(ApiUrls.addVehBizApplyUrl, obj,
						new SendMsgResponseCallback(this));
			} catch (Exception e) {
				postResult(getResources().getString(R.string.responseDataException));
			}
		}
	};

	/**
	 * Wraps result in a Message whose what is messageCode (6), so SendMsgHandler can tell it
	 * apart. Every call in this file passes a String.
	 */
	void postResult(Object result) {
		Message message = handler.obtainMessage();
		message.what = messageCode;
		message.obj = result;
		handler.sendMessage(message);
	}

	/**
	 * The field initializer runs when the activity is constructed, before onCreate, so the handler
	 * exists whenever postResult is reached.
	 */
	Handler handler = new SendMsgHandler(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
