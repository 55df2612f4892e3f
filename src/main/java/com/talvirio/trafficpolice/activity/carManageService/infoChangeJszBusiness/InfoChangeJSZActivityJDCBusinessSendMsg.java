/*
 * Final submit screen of the license change flow. After a network check, the submit button calls
 * submitAndShowConfirm, which posts the application built from the "info" extra to
 * ApiUrls.addDrvBizApplyUrl, reports a user action and shows a confirm popup. A SendMsgHandler
 * bound to this activity receives the messages queued by sendHandlerMessage, and a SendMsgCallback
 * receives the post's answer. Both get this activity, so they can reach its package-private popups
 * and helpers. messagePopup and tipPopup are inflated once and then reused with new text. Results
 * from later screens either end the flow or go to RequestLiuCheng.finithActivity.
 */
package com.talvirio.trafficpolice.activity.carManageService.infoChangeJszBusiness;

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
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.model.InfoChangeBuBanJiaShiZheng;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 *提交驾驶证申请
 */
public class InfoChangeJSZActivityJDCBusinessSendMsg extends NetToDoBaseActivity implements View.OnClickListener {
	/**
	 * Set to this activity in onCreate before setupViews, which is needed because the inflater and
	 * the network checks use it.
	 */
	Context context;

	private ImageButton backButton; // 导航栏返回键
	private LinearLayout rootLayout;
	private View bottomBar;
	private Button submitButton;
	private LayoutInflater inflater;
	private TextView titleView;
	private InfoChangeBuBanJiaShiZheng info;

	/**
	 * what values passed to sendHandlerMessage, and through it to handler.
	 */
	private final int MSG_SHOW_TIP = 6;
	private final int MSG_START = 17;
	private final int MSG_FINISH = 18;

	private ApiClient httpClient = ApiClient.getInstance();
	private String title = "驾驶人信息发生变化换证";

	/**
	 * Created along with the activity, so it exists before any click can queue a message.
	 */
	Handler handler = new SendMsgHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_info_change_jsz_business_sendmsg);
		context = this;
		inflater = LayoutInflater.from(context);
		setupViews();
	}

	void setupViews() {
		findViews();
	}

	void findViews() {
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(title);
		info = (InfoChangeBuBanJiaShiZheng) getIntent().getSerializableExtra("info");
		rootLayout = (LinearLayout) findViewById(R.id.root_layout);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		bottomBar = findViewById(R.id.bottom_bar);
		// The submit button is found inside the bottom bar view, and R.id.btn_register is the id
		// onClick switches on.
		submitButton = (Button) bottomBar.findViewById(R.id.btn_register);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finishBusiness();
			break;
		case R.id.btn_register:
			// With no network the no-network string is queued as MSG_SHOW_TIP and nothing is
			// posted.
			if(NetworkUtils.isNetworkUnavailable(context)){
				sendHandlerMessage(getResources().getString(R.string.noNetNotice),MSG_SHOW_TIP);
				return;
			}
			submitAndShowConfirm();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 40 with RESULT_OK ends the business flow. Every other result goes to
		// RequestLiuCheng.finithActivity with REQUEST_CODE and the result code.
		if(requestCode == 40 && resultCode == Activity.RESULT_OK){
			finishBusiness();
		}else{
			super.onActivityResult(requestCode, resultCode, data);
			RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
		}
	}

	void submitAndShowConfirm() {
		// A null info skips both the post and the action report, but the confirm popup is still
		// shown.
		if (info != null) {
			postLicenseChange(info);
			ActionReporter.getInstance(this).postUserAction(EUserAction._98116042.getNumber());
		}
		// The popup and its button listener are created on first use; later submits reuse them.
		if (confirmPopup == null) {
			confirmView = inflater.inflate(R.layout.comm_info_change_popup_bimpsure_btime_jsz, null);
			confirmPopup = new PopupWindow(confirmView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			confirmPopup.setBackgroundDrawable(new BitmapDrawable());
			((Button) confirmView.findViewById(R.id.btn_confirm_info_change)).setOnClickListener(new PopupDismissListener(this));
		}
		confirmPopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
	}

	PopupWindow confirmPopup;
	private View confirmView;
	PopupWindow messagePopup;
	PopupWindow tipPopup;
	ProgressDialog progressDialog;

	/**
	 * The confirm popup's button: the application is already on its way (submitAndShowConfirm),
	 * so this only tells the user to wait for its answer.
	 */
	void sendApplyMessage() {
		NetworkUtils.showMessage(context, "申请已提交，请等待受理结果");
	}

	final void dismissConfirmPopup(){
		if (confirmPopup != null)
			confirmPopup.dismiss();
	}
	
	/**
	 * Wraps data in a Message with the given what and queues it on handler.
	 */
	void sendHandlerMessage(Object data, int what){
		// obtainMessage takes the Message from the handler's pool and sets handler as its target.
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.obj = data;
		handler.sendMessage(msg);
	}
	
	final void showMessagePopup(String message){
		// The content view is inflated only when the popup is first created; later calls reuse it
		// and replace only the title, the text and the button listener.
		View view = messagePopup != null ? messagePopup.getContentView() : inflater.inflate(R.layout.comm_popup_ok, null);
		if (messagePopup == null) {
			// The final true makes the popup focusable, so it takes key and touch input while it
			// is shown.
			messagePopup = new PopupWindow(view, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
			messagePopup.setBackgroundDrawable(new BitmapDrawable());
		}
		TextView textView = (TextView) view.findViewById(R.id.tv_message_content);
		TextView textTitle = (TextView) view.findViewById(R.id.tv_title);
		textTitle.setText(title);
		textView.setText(message);
		((Button) view.findViewById(R.id.btn_dialog_ok)).setOnClickListener(new CancelClickListener(this));
		messagePopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
	}
	
	final void showTipPopup(String message){
		// Built like messagePopup but from the no-connection layout, with its OK button bound to a
		// DialogDismissListener and no title to set.
		View view = tipPopup != null ? tipPopup.getContentView() : inflater.inflate(R.layout.comm_popup_no_connection, null);
		if (tipPopup == null) {
			tipPopup = new PopupWindow(view, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
			tipPopup.setBackgroundDrawable(new BitmapDrawable());
		}
		TextView textView = (TextView) view.findViewById(R.id.tv_tip);
		textView.setText(message);
		((Button) view.findViewById(R.id.btn_dialog_ok)).setOnClickListener(new DialogDismissListener(this));
		tipPopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
	}

	/**
	 * 申请换证
	 */
	private void postLicenseChange(InfoChangeBuBanJiaShiZheng zheng) {
		// Any exception while building or posting the request is caught here, and
		// submitAndShowConfirm still goes on to show the confirm popup.
		try {
			JSONObject param = new JSONObject();
			// Both addresses are URL-encoded as UTF-8 before they go into the JSON object; the
			// other fields are put in as they are.
			param.put("account", UserInfoStore.getValue(getApplicationContext(), "account"));
			param.put("biztype", "0206");
			param.put("driverimage", zheng.getPhotoFileName());
			param.put("receiptnum", zheng.getBackCode());
			// Concatenating with "" turns a null value into the text "null" before it is encoded.
			param.put("newaddress", URLEncoder.encode(zheng.getLxAddress() + "", "utf-8"));
			param.put("receivetype", zheng.getMethod());
			param.put("receivephone", zheng.getPhone());
			
			param.put("receiveaddress", URLEncoder.encode(zheng.getAddress() + "", "utf-8"));
			param.put("receivezip", zheng.getMailCode());
			// The server's reply goes to a SendMsgCallback built with this activity.
			httpClient.postAsync(ApiUrls.addDrvBizApplyUrl, param,new SendMsgCallback(this));
		} catch (Exception exception) {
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
