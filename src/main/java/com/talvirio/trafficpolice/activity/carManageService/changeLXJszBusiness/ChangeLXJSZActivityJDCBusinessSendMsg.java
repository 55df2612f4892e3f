/*
 * Sends the reviewed contact-change form to the server and shows the outcome. A click on the
 * submit button checks the network, then submitInfo posts the form as JSON through ApiClient and
 * shows a wait popup. SubmitResponseCallback turns the reply into a Message, and SendMsgHandler,
 * created with this activity, dismisses the wait popup and shows a message or error popup. The
 * popups, handler, progress dialog and context are package-visible fields so those helper classes
 * can reach them. Closing the success popup ends the business through finishBusiness.
 */
package com.talvirio.trafficpolice.activity.carManageService.changeLXJszBusiness;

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
 * 变更机动车驾驶人联系方式提交验证并查看申请页面
 */
public class ChangeLXJSZActivityJDCBusinessSendMsg extends NetToDoBaseActivity
		implements View.OnClickListener {
	/**
	 * 顶部
	 */
	private TextView titleText;
	private ImageButton backButton;

	/**
	 * 弹出窗口
	 */
	PopupWindow errorPopup;
	PopupWindow messagePopup;
	PopupWindow waitPopup;
	private View waitPopupView;

	ProgressDialog progressDialog;

	/**
	 * 提交
	 */
	private Button submitButton;

	/**
	 * 布局容器
	 */
	private LinearLayout rootLayout;
	/**
	 * 底部栏
	 */
	private View bottomBar;

	private LayoutInflater inflater;

	Context context;

	private ChangeLXBuBanJiaShiZheng formInfo;

	/**
	 * Message codes for messageHandler; they must stay equal to the literal cases 6, 17 and 18 in
	 * SendMsgHandler and to the what values that SubmitResponseCallback sets.
	 */
	private final int toastWhat = 6;

	private final int successWhat = 17;

	private final int failWhat = 18;

	private ApiClient requestManager = ApiClient.getInstance();

	private String pageTitle = "变更机动车驾驶人联系方式";

	/**
	 * A Handler built without a Looper argument binds to the thread that constructs this activity,
	 * so replies posted from the request callback are handled on that thread.
	 */
	Handler messageHandler = new SendMsgHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changejsz_jszjdcbusiness_sendmsg);
		// context must be set before initViews and before any click, because the network check in
		// onClick and the toast in SendMsgHandler use it.
		context = this;
		inflater = LayoutInflater.from(context);
		initViews();
	}

	void initViews() {
		bindViews();
	}

	/**
	 * 绑定view
	 */
	void bindViews() {
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText(pageTitle);

		formInfo = (ChangeLXBuBanJiaShiZheng) getIntent()
				.getSerializableExtra("info");
		rootLayout = (LinearLayout) findViewById(R.id.submitmsg_root_layout);
		backButton = (ImageButton) findViewById(R.id.back_button);

		bottomBar = findViewById(R.id.bottom);
		// Looked up within the bottom bar view, so the download_button inside that bar is the one
		// used.
		submitButton = (Button) bottomBar.findViewById(R.id.download_button);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.download_button:
			// Without a network, the error text goes through the handler as a toast message and
			// submitInfo is skipped, so no wait popup appears.
			if (NetworkUtils.isNetworkUnavailable(context)) {
				postMessage(getResources().getString(R.string.netword_err),
						toastWhat);
				return;
			}
			submitInfo();
			break;
		case R.id.back_button:
			finishBusiness();
			break;
		}
	}

	final void dismissWaitPopup() {
		if (waitPopup != null) {
			waitPopup.dismiss();
		}
	}

	void postMessage(Object msgobj, int msgwhat) {
		Message msg = messageHandler.obtainMessage();
		msg.what = msgwhat;
		msg.obj = msgobj;
		messageHandler.sendMessage(msg);
	}

	/**
	 * Each call inflates a fresh view. The first call creates a full-screen focusable popup around
	 * it, and later calls swap the new view into the existing popup. The local pageTitle TextView
	 * shadows the String field, which is why the text is taken from this.pageTitle.
	 */
	final void showMessagePopup(final String message) {
		View contentView = inflater.inflate(R.layout.popup_message_belowtitle,
				null);
		if (messagePopup == null) {
			messagePopup = new PopupWindow(contentView,
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
			messagePopup.setBackgroundDrawable(new BitmapDrawable());
		} else {
			// 复用弹窗时显示新的内容
			messagePopup.setContentView(contentView);
		}
		TextView messageText = (TextView) contentView
				.findViewById(R.id.popup_message_text);
		TextView pageTitle = (TextView) contentView.findViewById(R.id.title);
		pageTitle.setText(this.pageTitle);
		messageText.setText(message);
		Button okButton = (Button) contentView.findViewById(R.id.btn_ok);
		okButton.setOnClickListener(new PopupOkListener(this));
		messagePopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
	}

	/**
	 * Built the same way as the message popup, but its button only dismisses it, leaving the user
	 * on this page to submit again.
	 */
	final void showErrorPopup(final String message) {
		View contentView = inflater
				.inflate(R.layout.popup_error_belowtitle, null);
		if (errorPopup == null) {
			errorPopup = new PopupWindow(contentView,
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
			errorPopup.setBackgroundDrawable(new BitmapDrawable());
		} else {
			// 复用弹窗时显示新的内容
			errorPopup.setContentView(contentView);
		}
		TextView msgText = (TextView) contentView
				.findViewById(R.id.popup_error_text);
		msgText.setText(message);
		Button close_popup = (Button) contentView.findViewById(R.id.btn_ok);
		close_popup.setOnClickListener(new ErrorPopupCloseListener(this));
		errorPopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 40 with RESULT_OK ends the business directly. Any other result goes through
		// the shared handling with REQUEST_CODE.
		if (requestCode == 40 && resultCode == RESULT_OK) {
			finishBusiness();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
			RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
		}
	}

	/**
	 * The request and the action report run only when formInfo is present. The wait popup is built
	 * once, cached in waitPopup, and shown on each call until its close button clears the cache.
	 */
	void submitInfo() {
		if (formInfo != null) {
			sendFormData(formInfo);
			ActionReporter.getInstance(this).postUserAction(
					EUserAction._98116045.getNumber());
		}
		if (waitPopup == null) {
			waitPopupView = inflater.inflate(R.layout.popup_wait_belowtitle,
					null);
			waitPopup = new PopupWindow(waitPopupView,
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			waitPopup.setBackgroundDrawable(new BitmapDrawable());
			Button cp = (Button) waitPopupView.findViewById(R.id.submit_close);
			cp.setOnClickListener(new WaitPopupCloseListener(this));
		}
		waitPopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
	}

	private void sendFormData(ChangeLXBuBanJiaShiZheng formInfo) {
		try {
			JSONObject reqObj = new JSONObject();
			reqObj.put("account", UserInfoStore.getValue(
					getApplicationContext(), "account"));
			// The fixed phone goes under "phone" and the cell phone under "mobile"; biztype and
			// receivetype are constant values for this business.
			reqObj.put("biztype", "0302");
			reqObj.put("phone", formInfo.getGdPhone());
			reqObj.put("zip", formInfo.getMailCode());
			reqObj.put("receivetype", "0");
			// The address is URL-encoded as UTF-8 before it goes into the JSON, so a space becomes
			// "+". Adding "" turns a null address into the text "null" instead of an exception.
			reqObj.put("postaddress", URLEncoder.encode(formInfo.getLxAddress()
					+ "", "utf-8"));
			reqObj.put("mobile", formInfo.getCellPhone());
			reqObj.put("email", formInfo.getEmail());
			requestManager.postAsync(ApiUrls.addDrvBizApplyUrl, reqObj,
					new SubmitResponseCallback(this));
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
