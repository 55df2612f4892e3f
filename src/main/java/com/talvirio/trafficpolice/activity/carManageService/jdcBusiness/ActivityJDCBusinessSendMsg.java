/*
 * Sends the collected application when the user taps submit. It shows a full-screen prompt popup
 * and builds a JSON body from the intent's extras plus the stored account. The body is posted
 * asynchronously to ApiUrls.addVehBizApplyUrl with a SupplementJdcRequestCallback. Local failures,
 * meaning no network or an exception while building the body, go through postResult as a message
 * to SendMsgResultHandler. The popup is created once and reused, and dismissPopup can be called
 * whether or not it exists.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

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

public class ActivityJDCBusinessSendMsg extends NetToDoBaseActivity implements View.OnClickListener{

	private final int sizeLimit = 9;
	private final int wordLimit = 18;
	private final int retryLimit = 6;
	Context context;
	/**
	 * Receives the messages posted by postResult, all with what set to 6.
	 */
	Handler handler = new SendMsgResultHandler(this);
	ApiClient requestHelper = ApiClient.getInstance();
	private PopupWindow popupWindow;
	private View popupView;
	private Button sendButton;
	private Button exitButton;
	
	View anchorView;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jdc_send_msg);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText(getIntent().getStringExtra("tv_title"));
        context = this;
        initViews();
    }

    void initViews() {
    	anchorView = findViewById(R.id.submit_claim_container);
    	// The submit button is looked up inside its container, and that container is also the
    	// anchor for the popup.
    	sendButton = (Button)anchorView.findViewById(R.id.submit_claim_button);
    	sendButton.setOnClickListener(this);
    	exitButton = (Button)findViewById(R.id.back_btn);
    }

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.submit_claim_button:
			// The popup is shown before the request starts; on the no-network path postResult is
			// queued right after it.
			showPopup(anchorView);
			submitRequest(getIntent());
			break;
		case R.id.back_btn:
			new CustomPopupWindow(this, "确认退出此业务办理？", new SendMsgConfirmListener(this));
			break;
		}
	}
    
    void submitRequest(Intent intent) {
    	// true when no network is available
    	if (NetworkUtils.isNetworkUnavailable(getApplicationContext())) {
			postResult("网络出现异常，请检查您的网络");
		} else {
			try {
		    	JSONObject body = new JSONObject();
				// Any exception here, for example from loading user info, is caught below and
				// reported as operation_error.
				body.put("account", 
						UserInfoStore.loadUserInfo(getApplicationContext()).getAccount());	
				body.put("biztype", intent.getStringExtra("biztype"));
				// Each of five biztype codes reports a different EUserAction number, and other
				// codes report nothing; the body is sent either way.
				if ("0103".equals(intent.getStringExtra("biztype"))) {
					ActionReporter.getInstance(this).postUserAction(EUserAction._98116020.getNumber());
				} else if ("0102".equals(intent.getStringExtra("biztype"))) {
					ActionReporter.getInstance(this).postUserAction(EUserAction._98116025.getNumber());
				} else if ("0101".equals(intent.getStringExtra("biztype"))) {
					ActionReporter.getInstance(this).postUserAction(EUserAction._98116024.getNumber());
				} else if ("0112".equals(intent.getStringExtra("biztype"))) {
					ActionReporter.getInstance(this).postUserAction(EUserAction._98116023.getNumber());
				} else if ("0111".equals(intent.getStringExtra("biztype"))) {
					ActionReporter.getInstance(this).postUserAction(EUserAction._98116022.getNumber());
				}
				// Adding "" turns a missing extra into the text "null" before it is UTF-8
				// URL-encoded. The value is stored encoded inside the JSON, and receiveaddress
				// below is built the same way.
				body.put("bizreason", URLEncoder.encode(intent.getStringExtra("bizreason") + "", "utf-8")); //原因
				// receivetype is read from the "method" extra, not from "receive", the key
				// ActivityCheckData displays.
				body.put("receivetype", intent.getStringExtra("method"));//行驶证领取方式
				body.put("receiveaddress", URLEncoder.encode(intent.getStringExtra("address") + "", "utf-8")); //住址
				body.put("receivezip", intent.getStringExtra("code")); // 邮政编码
				body.put("hpzl",intent.getStringExtra("hpzl"));
				body.put("hphm",intent.getStringExtra("hphm"));
				body.put("vehicleimage",intent.getStringExtra("vehicleimage"));
				requestHelper.postAsync(ApiUrls.addVehBizApplyUrl, body, new SupplementJdcRequestCallback(this));
			} catch (Exception e) {
				postResult(this.getResources().getString(R.string.operation_error));
			}
		}
    }

	/**
	 * Does nothing if showPopup has never run.
	 */
	final void dismissPopup() {
		if (null != popupWindow) {
			popupWindow.dismiss();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode from the returned screen is passed on.
		RequestLiuCheng.finithActivity(this,  RequestLiuCheng.REQUEST_CODE, resultCode);
	}
	
	void showPopup(View anchorView) {
		// The popup is built lazily on first use and reused after that. It fills the whole window
		// because both dimensions are MATCH_PARENT.
		if (null == popupWindow) {
			LayoutInflater inflater = getLayoutInflater();
			popupView = inflater.inflate(R.layout.popup_operation_prompt, null);
			
			popupWindow = new PopupWindow(popupView, 
	                  LayoutParams.MATCH_PARENT,
	                  LayoutParams.MATCH_PARENT);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		}
		// Centered on the anchor's window with zero offsets.
		popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
	}
	
	void postResult(Object obj) {
		// Delivered on the handler's thread, so callers on other threads can use this method.
		Message msg = handler.obtainMessage();
		msg.what = 6;
		msg.obj = obj;
		handler.sendMessage(msg);
	}
}
