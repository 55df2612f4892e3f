/*
 * Final step of the contact-change flow: on a tap of the send button it checks the network,
 * submits the change to ApiUrls.addVehBizApplyUrl through ApiClient and shows a success popup.
 * Results arrive as Messages on messageHandler, a SendMsgHandler that reads this activity's
 * context, parentLayout, title, progressDialog and dismissPopup, so those fields are state shared
 * between the two classes. SendMsgHandler matches message ids 6, 17 and 18 as literals, so those
 * values and the constants here must change together.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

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
import com.talvirio.trafficpolice.model.ChangeLXBuBanJiaShiZheng;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 
 * @content 机动车业务办理发送申请
 */
public class JdcChangeActivityJDCBusinessSendMsg extends NetToDoBaseActivity
		implements View.OnClickListener {

	/**
	 * These must equal SendMsgHandler's case labels: error 6, success 17, failure 18.
	 */
	private final int msgError = 6;
	private final int msgSuccess = 17;
	private final int msgFailure = 18;

	Context context;
	ProgressDialog progressDialog;
	private TextView titleText;
	private ImageButton backButton;
	private Button sendButton;
	private View buttonContainer;
	LinearLayout parentLayout;
	PopupWindow popupWindow;
	private ApiClient requestManager = ApiClient.getInstance();
	private PopupWindow tipPopup = null;
	private LayoutInflater inflater;
	private PopupWindow dialogPopup = null;
	private ChangeLXBuBanJiaShiZheng changeInfo;
	private View popupView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jdc_fastmode_popup);
		context = this;
		inflater = LayoutInflater.from(context);
		loadInfo();
	}

	void loadInfo() {
		changeInfo = (ChangeLXBuBanJiaShiZheng) this.getIntent()
				.getSerializableExtra("info");
		initViews();
	}

	/**
	 * Field initializers run before onCreate, so title is already set when initViews and
	 * SendMsgHandler read it.
	 */
	String title = "变更机动车所有人联系方式";

	void initViews() {
		backButton = (ImageButton) findViewById(R.id.title_back_button);
		// parentLayout is the anchor for this screen's popup and for the popups SendMsgHandler
		// shows.
		parentLayout = (LinearLayout) findViewById(R.id.popup_container);
		buttonContainer = findViewById(R.id.down_lin);
		sendButton = (Button) buttonContainer.findViewById(R.id.down_btn);

		sendButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_view);
		titleText.setText(title);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_button:
			this.finishBusiness();
			break;
		case R.id.down_btn:
			// With no network, the error text goes through messageHandler as id 6 and nothing is
			// submitted; otherwise the submit-and-popup path runs.
			if (NetworkUtils.isNetworkUnavailable(context)) {
				postMessage(getResources().getString(R.string.found_login_tip),
						msgError);
			} else {
				showPopup();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 处理提交结果
	 */
	Handler messageHandler = new SendMsgHandler(this);

	/**
	 * 关闭弹窗
	 */
	final void dismissPopup() {
		// popupWindow stays null until the first showPopup, hence the check before dismissing.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	void postMessage(Object msg, int id) {
		// obtainMessage takes a pooled Message bound to messageHandler; sending it queues
		// handleMessage on that handler's thread instead of running it inline.
		Message message = messageHandler.obtainMessage();
		message.what = id;
		message.obj = msg;
		messageHandler.sendMessage(message);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Same hand-off as in the check screen, so a result from a screen started here is passed
		// on with the fixed request code.
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
	}

	void showPopup() {
		if (changeInfo != null) {
			// The request is started before the popup appears; with a null changeInfo nothing is
			// sent or reported, yet the popup still shows.
			submitChangeInfo(changeInfo);
			ActionReporter.getInstance(this).postUserAction(EUserAction._98116019.getNumber());
		}

		// The popup view and window are built once and reused on later taps.
		if (popupWindow == null) {
			popupView = inflater.inflate(R.layout.popup_success, null);
			popupWindow = new PopupWindow(popupView,
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			Button knowbtn = (Button) popupView
					.findViewById(R.id.popupwindow_button2);
			knowbtn.setOnClickListener(new DismissDialogClickListener(this));
		}
		popupWindow.showAtLocation(parentLayout, Gravity.CENTER, 0, 0);
	}

	private void submitChangeInfo(ChangeLXBuBanJiaShiZheng info) {
		// Any exception while building the parameters, such as URLEncoder.encode on a null
		// address, ends the method without sending a request or posting a message.
		try {
			JSONObject params = new JSONObject();
			params.put(
					"account",
					UserInfoStore.getValue(getApplicationContext(), "account"));
			// biztype is fixed at 0301; only postaddress is URL-encoded as UTF-8, while the other
			// values go in exactly as their getters return them.
			params.put("biztype", "0301");
			params.put("phone", info.getGdPhone());
			params.put("zip", info.getMailCode());
			params.put("postaddress",
					URLEncoder.encode(info.getLxAddress(), "utf-8"));
			params.put("mobile", info.getCellPhone());
			params.put("email", info.getEmail());
			params.put("hphm", info.getHphm());
			params.put("hpzl", info.getHpzl());

			// The reply is routed to a JdcApplyCallback built on this activity.
			requestManager.postAsync(ApiUrls.addVehBizApplyUrl, params,
					new JdcApplyCallback(this));
		} catch (Exception e) {
		}

	}
}
