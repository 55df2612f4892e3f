/*
 * Provides a phone-number and SMS captcha form. The send button validates the phone and stops any
 * countdown, then posts a captcha request and registers an SMS content observer. The verify button
 * checks the network and a non-empty code, then posts a verification request. Validation results,
 * callback classes and SmsCodeObserver report back through postMessage. postMessage sends a MSG_*
 * code to CaptchaHandler, which gets this view. The observer stays registered across window attach
 * and detach through a flag.
 */
package com.talvirio.trafficpolice.widget;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneNumberUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.ECaptcha;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.MobileValidator;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.utils.SmsCodeObserver;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class HZViewValidationCode extends LinearLayout implements
		View.OnClickListener {
	private LayoutInflater mLayoutInflater;
	Context context;
	/**
	 * 获取验证码（倒计时）
	 */
	TextView countdownText;
	/**
	 * 获取验证码
	 */
	Button sendCodeButton;
	EditText phoneEdit;
	/**
	 * 输入验证码
	 */
	EditText captchaEdit;
	/**
	 * 验证
	 */
	Button verifyButton;
	/**
	 * 语音验证码
	 */
	private Button voiceCaptchaButton;

	// 短信验证回调
	private SmsCodeObserver smsObserver;

	/**
	 * Set once a send passes phone validation. onAttachedToWindow re-registers the observer only
	 * when this is true.
	 */
	private boolean smsObserverRegistered = false;

	/**
	 * Opened on a send tap and closed on a verify tap, only when set through setAction.
	 */
	private Toggleable mSlidListener;

	/**
	 * These are msg.what codes for CaptchaHandler, sent through postMessage or built directly as
	 * in requestCaptcha.
	 */
	private final int MSG_PHONE_INVALID_GLOBAL = 1;

	private final int MSG_PHONE_NOT_MOBILE = 2;

	private final int MSG_CAPTCHA_SENT = 3;

	private final int MSG_TIMER_TICK = 4;

	private final int MSG_CAPTCHA_ERROR = 5;

	private final int MSG_TOAST = 6;

	private final int MSG_CAPTCHA_RESET = 7;

	private final int MSG_CODE_REJECTED = 8;

	Handler handler;

	ProgressDialog progressDialog;
	
	Message message;

	/**
	 * The countdown timer and countdownTask are cancelled and cleared together wherever they are
	 * stopped.
	 */
	Timer countdownTimer = null;

	private ApiClient requester = ApiClient.getInstance();

	int countdownSeconds = 120;

	TimerTask countdownTask = null;

	public HZViewValidationCode(Context context, AttributeSet attrs) {
		super(context, attrs);
		// postMessage sends through this handler, so it is created before any listener is wired.
		this.handler = new CaptchaHandler(this);
		this.context = context;
		this.mLayoutInflater = LayoutInflater.from(this.context);
		// 主体部分
		View v = this.mLayoutInflater.inflate(R.layout.layout_validationcode,
				null);
		this.addView(v);
		countdownText = (TextView) v.findViewById(R.id.tv_text_settime);
		sendCodeButton = (Button) v.findViewById(R.id.btn_send_code);
		sendCodeButton.setOnClickListener(this);
		// 手机号
		phoneEdit = (EditText) findViewById(R.id.cp_editinfo);
		// 加载缓存中的手机号
		phoneEdit.setText(UserInfoStore.loadUserInfo(this.context).getPhoneNum());
		// 验证码
		captchaEdit = (EditText) v.findViewById(R.id.et_captcha);
		verifyButton = (Button) v.findViewById(R.id.btn_verify_code);
		verifyButton.setOnClickListener(this);
		voiceCaptchaButton = (Button) v.findViewById(R.id.btn_voice_code);
		// 监听短信验证码
		smsObserver = new SmsCodeObserver(this.context, new Handler(),
				new LogCallback(this));
	}

	/**
	 * obtainMessage takes a pooled Message; `what` picks the handler case and obj carries the
	 * text, or null for coded errors.
	 */
	void postMessage(Object o, int what) {
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.obj = o;
		handler.sendMessage(msg);
	}

	/**
	 * Checks run in order and stop at the first failure, each posting its own message. An empty
	 * string gives a toast, and fewer than 11 characters gives another toast, for example "12345".
	 * Next comes PhoneNumberUtils.isGlobalPhoneNumber, then MobileValidator. Only a phone passing
	 * all four checks returns true.
	 */
	private boolean isValidPhone(String phone) {
		boolean b = false;
		if ("".equals(phone)) {
			this.postMessage("请输入手机号码", this.MSG_TOAST);
		} else if (phone.length() < 11) {
			this.postMessage("您输入的手机号码有误", this.MSG_TOAST);
		} else {
			// 验证
			boolean ok = PhoneNumberUtils.isGlobalPhoneNumber(phone);
			if (!ok) {
				this.postMessage(null, this.MSG_PHONE_INVALID_GLOBAL);
			} else {
				ok = MobileValidator.isValidMobile(phone);
				if (!ok) {
					this.postMessage(null, this.MSG_PHONE_NOT_MOBILE);
				} else {
					b = true;
				}
			}
		}
		return b;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_send_code:
			if (mSlidListener != null) {
				this.mSlidListener.open();
			}
			// This toast is posted before validation, so it shows even when the phone is then
			// rejected.
			this.postMessage("正在发送请求，请稍后", this.MSG_TOAST);
			String phone = this.phoneEdit.getText().toString().trim();
			if (this.isValidPhone(phone)) {
				// 取消倒计时
				if (countdownTimer != null) {
					countdownTimer.cancel();
					countdownTimer = null;
					countdownTask = null;
				}
				// The send button stays unclickable until getVerifyError makes it clickable again.
				this.sendCodeButton.setClickable(false);
				this.countdownText.setTextColor(this.getResources().getColor(
						R.color.text_color_949394));
				// 发送验证码
				this.requestCaptcha(phone);
				// 接受注册短信：需要读取短信权限
				ContentResolver cr = this.context.getContentResolver();
				Uri smsUri = Uri.parse("content://sms/");
				// Unregistering first means repeated sends do not leave the observer registered
				// twice.
				cr.unregisterContentObserver(this.smsObserver);
				cr.registerContentObserver(smsUri, true, this.smsObserver);
				this.smsObserverRegistered = true;
			}
			break;
		case R.id.btn_verify_code:
			if (this.mSlidListener != null) {
				mSlidListener.close();
			}
			// With no network the verify request is skipped, but the Toggleable has already been
			// closed above.
			if (NetworkUtils.isNetworkError(this.context)) {
				this.postMessage(
						this.getResources().getString(R.string.network_error),
						this.MSG_TOAST);
				return;
			}
			String captcha = this.captchaEdit.getText().toString().trim();
			if ("".equals(captcha)) {
				this.postMessage("请输入验证码", this.MSG_TOAST);
				return;
			}
			this.verifyCaptcha(captcha);
			break;
		}
	}

	/**
	 * Sends phoneNum and the ECaptcha._1 type. If building or posting the JSON throws,
	 * MSG_CAPTCHA_ERROR goes to the handler with no obj.
	 */
	private void requestCaptcha(String phone) {
		try {
			JSONObject data = new JSONObject();
			data.put("phoneNum", phone);
			data.put("type", ECaptcha._1.getType());
			this.requester.postJson(ApiUrls.receiveCaptchaAliasUrl, data,
					new CaptchaRequestCallback(this));
		} catch (Exception e) {
			Log.e("===", "receiveCaptcha() Exception: " + e.getMessage());
			Message msg = this.handler.obtainMessage();
			msg.what = this.MSG_CAPTCHA_ERROR;
			this.handler.sendMessage(msg);
		}
	}

	/**
	 * Stops the countdown, reveals the voice-code button and disables both the verify button and
	 * the code field.
	 */
	final void disableCaptchaInput() {
		if (this.countdownTimer != null) {
			this.countdownTimer.cancel();
			this.countdownTimer = null;
			this.countdownTask = null;
		}
		this.voiceCaptchaButton.setVisibility(View.VISIBLE);
		this.verifyButton.setEnabled(false);
		this.verifyButton.setTextColor(this.getResources().getColor(
				R.color.text_color_949394));
		this.captchaEdit.setEnabled(false);
	}

	/**
	 * Makes the send button clickable again and sets the countdown label to the retry text in
	 * black.
	 */
	final void getVerifyError() {
		this.sendCodeButton.setClickable(true);
		this.countdownText.setTextColor(Color.BLACK);
		this.countdownText.setText("重新获取");
	}

	private void verifyCaptcha(String captcha) {
		try {
			JSONObject data = new JSONObject();
			// The phone is read from the field again at verify time, so an edit made after sending
			// changes the number that is verified.
			data.put("phoneNum", this.phoneEdit.getText().toString().trim());
			data.put("captcha", captcha);
			this.requester.postJson(ApiUrls.verifyCaptchaUrl, data,
					new CaptchaResponseCallback(this));
		} catch (Exception e) {
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The observer is unregistered on every detach, so it is registered again here after a
		// send has happened.
		if (this.smsObserverRegistered) {
			this.context.getContentResolver().registerContentObserver(
					Uri.parse("content://sms/"), true, this.smsObserver);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		this.context.getContentResolver().unregisterContentObserver(this.smsObserver);
		super.onDetachedFromWindow();
	}

	public void setAction(Toggleable t) {
		this.mSlidListener = t;
	}
}
