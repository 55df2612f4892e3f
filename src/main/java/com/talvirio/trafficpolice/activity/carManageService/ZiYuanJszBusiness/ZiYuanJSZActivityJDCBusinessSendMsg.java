/*
 * Sends the confirmed voluntary downgrade application to the vehicle office. initViews reads the
 * ZiYuanBuBanJiaShiZheng from the "info" extra and wires the send button. A send tap checks the
 * network, posting an error message to handler when offline, and otherwise calls
 * submitApplication. That builds a JSON request, reports a user action and shows a loading popup,
 * while ApplySubmitCallback handles the reply. Error and info popups are built once, then reused
 * with fresh content, and all popups are anchored on contentLayout. A result with request code 40
 * and RESULT_OK ends the business; any other result is forwarded.
 */
package com.talvirio.trafficpolice.activity.carManageService.ZiYuanJszBusiness;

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
 * 提交信息给系统判断是否允许申请
 *
 */
public class ZiYuanJSZActivityJDCBusinessSendMsg extends NetToDoBaseActivity implements View.OnClickListener{

	/**
	 * Inflates each popup layout; set in onCreate before any popup can be shown.
	 */
	private LayoutInflater inflater;
	Context context;
	private ImageButton backButton;
	private Button sendButton;
	private TextView titleView;
	ProgressDialog progressDialog;

	/**
	 * 触发操作:错误
	 */
	private final int MSG_ERROR = 6;

	private final int MSG_LOAD = 17;
	
	private final int MSG_FINISH = 18;
	
	private ApiClient requestManager = ApiClient.getInstance();
	
	private View sendBar;

	/**
	 * Receives messages from postMessage, such as MSG_ERROR with the offline hint.
	 */
	Handler handler = new SendMessageHandler(this);

	private LinearLayout contentLayout;
	
	private View dialogView;
	/**
	 * The loading popup. submitApplication creates it on the first submit and reuses it
	 * afterwards; dismissConfirmPopup closes it.
	 */
	PopupWindow dialogPopup;	
	
	private ZiYuanBuBanJiaShiZheng licenseData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.ziyuan_jdcbusinesssendmsg);
		
		context = this;
		inflater = LayoutInflater.from(this);
		
		setUp();
	}
	
	void setUp(){
		initViews();
	}
	
	void initViews(){
		
		titleView = (TextView)findViewById(R.id.title_label);
		titleView.setText("自愿降低准驾车型换证");
		
		// May be null; submitApplication then skips the request but still shows the loading popup.
		licenseData = (ZiYuanBuBanJiaShiZheng)getIntent().getSerializableExtra("info");
		
		// Anchor view that every popup here passes to showAtLocation.
		contentLayout = (LinearLayout) findViewById(2131363545);
		backButton = (ImageButton) findViewById(R.id.back_button);
		sendBar = findViewById(R.id.send_msg_bar);
		// Looked up inside sendBar rather than the whole layout.
		sendButton = (Button) sendBar.findViewById(R.id.send_button);
		sendButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			// 结束业务
			finishBusiness();
			break;
		case R.id.send_button:
			// 给系统发送消息，检测是否可以申请

			// 检查网络
        	boolean errorNetwork = com.talvirio.trafficpolice.utils.NetworkUtils.isNetworkUnavailable(context);
    		// The network check runs before submitApplication, so no request and no loading popup
    		// happen when offline.
    		if(errorNetwork){
    			postMessage(getResources().getString(R.string.intenet_hint), MSG_ERROR);
    			return;
    		}
			
			submitApplication();
			
			break;
		}
		
	}

	/**
	 * 关闭提示框
	 */
	final void dismissConfirmPopup() {

		// Safe to call before any submit, when no loading popup exists yet.
		if (dialogPopup != null) {
			dialogPopup.dismiss();
		}
	}
	
	/**
	 * Caller picks the what code, for example MSG_ERROR with the offline hint text.
	 */
	void postMessage(Object obj, int what) {
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.obj = obj;
		handler.sendMessage(msg);
	}
	
	/**
	 * 显示错误信息
	 * 
	 * @param text
	 *            要显示的信息内容
	 */
	PopupWindow errorPopup = null;

	final void showErrorPopup(String text) {
		// A new view is inflated on every call, so each message gets its own text views and
		// button.
		View dialogView = inflater.inflate(R.layout.popup_error, null);

		if (errorPopup == null) {

			// Full screen and focusable, built only the first time; later calls swap in the new
			// view instead.
			errorPopup = new PopupWindow(dialogView, LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT, true);
			errorPopup.setBackgroundDrawable(new BitmapDrawable());
		} else {
			errorPopup.setContentView(dialogView);
		}

		TextView titleView = (TextView) dialogView.findViewById(2131363756);
		TextView message = (TextView) dialogView.findViewById(2131363760);
		titleView.setText("自愿降低准驾车型换证");
		message.setText(text);

		// 设置关闭错误信息按钮的事件处理者
		Button btn = (Button) dialogView.findViewById(2131362093);
		// The listener receives this activity, so closing the popup is handled through it.
		btn.setOnClickListener(new CloseDialogClickListener(this));
		errorPopup.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);

	}
	
	/**
	 * 显示信息提示框
	 * 
	 * @param text
	 *            要显示的信息内容
	 */
	PopupWindow infoPopup = null;

	final void showInfoPopup(String text) {
		// Same build-once-then-swap pattern as showErrorPopup, but only the message text is set
		// and the close button uses DismissDialogClickListener.
		View dialogView = inflater.inflate(R.layout.popup_info, null);

		if (infoPopup == null) {
			infoPopup = new PopupWindow(dialogView, LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT, true);
			infoPopup.setBackgroundDrawable(new BitmapDrawable());
		} else {
			infoPopup.setContentView(dialogView);
		}

		TextView messageTextView = (TextView) dialogView
				.findViewById(2131363755);
		messageTextView.setText(text);

		// 设置关闭按钮的事件处理者
		Button btn = (Button) dialogView.findViewById(2131362093);
		btn.setOnClickListener(new DismissDialogClickListener(this));
		infoPopup.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 40 with RESULT_OK ends the whole business. Every other result goes to
		// finithActivity with REQUEST_CODE, and only in that branch is super called.
		if (requestCode == 40 && resultCode == RESULT_OK) {
			finishBusiness();

		} else {
			super.onActivityResult(requestCode, resultCode, data);
			RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);

		}
	}
	/**
     * 发送提交信息给车管所,提交业务申请
     */
	 void submitApplication() {
        
		// The request and the action report happen only with data present and in that order; the
		// report goes out after postAsync returns, whatever the server answers.
		if(licenseData != null){
			requestSubmit(licenseData);
			ActionReporter.getInstance(this).postUserAction(EUserAction._98116040.getNumber());
		}
        
        
        if (dialogPopup == null) {

            dialogView = inflater.inflate(R.layout.popup_loading, null);

            // The three-argument constructor leaves the popup non-focusable and sized to its
            // content, unlike the full-screen error and info popups.
            dialogPopup = new PopupWindow(dialogView, LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            dialogPopup.setBackgroundDrawable(new BitmapDrawable());

            Button btn = (Button) dialogView.findViewById(2131362746);
            btn.setOnClickListener(new DismissLoadingClickListener(this));
        }

        dialogPopup.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);

    }
	 
	 private void requestSubmit(ZiYuanBuBanJiaShiZheng licenseData){
			
			
			try {
				
				JSONObject param = new JSONObject();
				// Account is read from stored user values by the "account" key.
				param.put("account", UserInfoStore.getValue(
						getApplicationContext(), "account"));

				param.put("biztype", "0204");
				param.put("driverimage", licenseData.getPhotoFileName());// 驾驶人照片
				param.put("receiptnum", licenseData.getBackCode());// 回执编号
				param.put("newdrivingtype", licenseData.getCanDriverCarType()
						.getCode());// 新准驾车型--code
				param.put("receivetype", licenseData.getMethod());// 领取方式
				param.put("receivephone", licenseData.getPhone());
				// Appending "" turns a null address into the text "null" before encoding.
				// URLEncoder uses form encoding, so "A B" is sent as "A+B" and non-ASCII
				// characters become UTF-8 percent escapes.
				param.put("receiveaddress",
						URLEncoder.encode(
								licenseData.getAddress() + "",
								"utf-8"));// 领取地址
				param.put("receivezip", licenseData.getMailCode());// 领取邮编

				// Runs asynchronously; ApplySubmitCallback gets this activity to act on the reply.
				requestManager.postAsync(ApiUrls.addDrvBizApplyUrl, param,
						new ApplySubmitCallback(this));
			} catch (Exception e) {
				// 参数构造失败时不做处理
			}
	}
	
}
