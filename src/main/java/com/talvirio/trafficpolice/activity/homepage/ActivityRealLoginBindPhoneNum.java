/*
 * Binds a phone number to the real-name login account passed in the "account" extra; the screen
 * finishes at once if that extra is null or empty. Requesting a code validates the typed number,
 * cancels any running countdown, disables the request button and sends an SMS code request. It
 * also registers an SmsCodeObserver that hands the code to a CaptchaTextSetter. Verifying and
 * binding each send phoneNum with a callback that holds this activity. Results reach
 * PhoneNumHandler through the what codes declared here. savePersonalInfo stores the login data and
 * then loads the bound vehicles, which in turn may lead to loading the driver licence.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.emodle.ECaptcha;
import com.talvirio.trafficpolice.model.emodle.ELoginUserType;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.MobileValidator;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.utils.SmsCodeObserver;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 实名登陆绑定手机号码
 * 
 */
public class ActivityRealLoginBindPhoneNum extends BaseActivity implements View.OnClickListener {
	Context context;
	/**
	 * phoneNum, not the text field, is what the verify and bind requests send.
	 */
	String account, phoneNum;
	TextView resendText;

	ProgressDialog progressDialog;
	private Button bindButton;
	private ImageButton backButton;
	private Intent intent;

	EditText phoneEdit, captchaEdit;
	Button getCaptchaButton, verifyButton;

	Message message;
	/**
	 * validatePhone posts codes 1 and 2 with a null obj. Toast texts use 6, and bind errors use
	 * 16.
	 */
	private final int msgWhatPhoneNotGlobal = 1, msgWhatPhoneMismatch = 2, msgWhatCaptchaSent = 3, msgWhatBindSuccess = 4, msgWhatBindFailed = 5, msgWhatToast = 6, msgWhatRetry = 7, msgWhatLoadDone = 8,
			msgWhatTimer = 9;

	private final int msgWhatError = 16, msgWhatDone = 17, msgWhatDismiss = 18;

	private ApiClient requestManager = ApiClient.getInstance();// 网络请求管理器

	/**
	 * Both the timer and its task are set to null whenever the timer is cancelled, so a null timer
	 * means no countdown is running.
	 */
	Timer countdownTimer = null;
	int countdownSeconds = 120;

	TimerTask countdownTask = null;
	private SmsCodeObserver smsObserver;

	Handler handler;

	public ActivityRealLoginBindPhoneNum() {
		handler = new PhoneNumHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_real_login_phone_num);
		context = this;

		initData();
	}

	void initData() {
		intent = getIntent();
		account = intent.getStringExtra("account");
		// finish() does not return from this method, so initViews still runs when the account is
		// missing.
		if (account == null || "".equals(account)) {
			Log.e("===", "用户名未传递过来，account: " + account);
			finishOk();
		}

		initViews();
	}

	void initViews() {
		backButton = (ImageButton) findViewById(R.id.iv_return);
		backButton.setOnClickListener(this);

		resendText = (TextView) findViewById(R.id.real_login_phone_num_captcha_resend);

		getCaptchaButton = (Button) findViewById(R.id.real_login_phone_num_get_captch);
		getCaptchaButton.setOnClickListener(this);

		bindButton = (Button) findViewById(R.id.real_login_vehicle_list_bottom_bind_driver_license);
		bindButton.setOnClickListener(this);

		phoneEdit = (EditText) findViewById(R.id.real_login_phone_num_et_phone);
		captchaEdit = (EditText) findViewById(R.id.real_login_phone_num_et_captcha);

		verifyButton = (Button) findViewById(R.id.real_login_phone_num_bottom_verify);
		verifyButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_return:
			finishOk();
			break;
		case R.id.real_login_vehicle_list_bottom_bind_driver_license:
			if (NetworkUtils.isNetworkUnavailable(context)) {
				postMessage(getResources().getString(R.string.net_work_choose), msgWhatToast);
			} else {
				if (progressDialog == null) {
					// The dialog is only created when none exists, so repeated taps reuse the same
					// dialog.
					progressDialog = ProgressDialog.show(context, null, "正在绑定手机号码,请稍后...", true, true);
				}

				bindPhoneNum(phoneNum, account);
			}
			break;
		case R.id.real_login_phone_num_get_captch:
			// This toast is posted before validation, so it appears even when the number is then
			// rejected.
			postMessage("正在发送请求，请稍后", msgWhatToast);

			String phone = phoneEdit.getText().toString().trim();
			if (validatePhone(phone)) {
				// Any earlier countdown is cancelled so that two timers never run at once.
				if (countdownTimer != null) {
					countdownTimer.cancel();// 取消之前的定时任务
					countdownTimer = null;
					countdownTask = null;
				}

				// The button stays unclickable until resetResendButton restores it.
				getCaptchaButton.setClickable(false);
				resendText.setTextColor(getResources().getColor(R.color.login_third_gray));

				requestCaptcha(phone);

				// The previous observer is removed first, so at most one SMS observer is
				// registered at a time.
				if (smsObserver != null) {
					context.getContentResolver().unregisterContentObserver(smsObserver);
				}
				smsObserver = new SmsCodeObserver(context, new Handler(), new CaptchaTextSetter(this));
				// notifyForDescendants is true, so changes anywhere under the SMS content URI
				// reach the observer.
				context.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);// register
																														// ContentObserver
			}
			break;
		case R.id.real_login_phone_num_bottom_verify:
			if (NetworkUtils.isNetworkUnavailable(context)) {
				postMessage(getResources().getString(R.string.net_work_choose), msgWhatToast);
			} else {
				String captcha = captchaEdit.getText().toString().trim();

				// An empty or whitespace-only code is rejected locally without a request.
				if ("".equals(captcha)) {
					postMessage("请输入验证码", msgWhatToast);
				} else {
					if (progressDialog == null) {
						progressDialog = ProgressDialog.show(context, null, "正在请求验证,请稍后...", true, true);
					}
					verifyCaptcha(captcha);
				}
			}
			break;
		default:
			break;
		}
	}

	/** 校验手机号码，不通过时发送提示消息 */
	private boolean validatePhone(String phone) {
		// The checks run in order and stop at the first failure. A 10-digit entry gets the
		// too-short message. An 11-digit entry still has to pass
		// PhoneNumberUtils.isGlobalPhoneNumber and then MobileValidator.isMobileNumber before the
		// method returns true.
		boolean result = false;
		if ("".equals(phone)) {
			postMessage("请输入手机号码", msgWhatToast);
		} else if (phone.length() < 11) {
			postMessage("您输入的手机号码有误", msgWhatToast);
		} else if (!PhoneNumberUtils.isGlobalPhoneNumber(phone)) {
			postMessage(null, msgWhatPhoneNotGlobal);
		} else if (!MobileValidator.isMobileNumber(phone)) {
			postMessage(null, msgWhatPhoneMismatch);
		} else {
			result = true;
		}
		return result;
	}

	void postMessage(Object obj, int what) {
		// obtainMessage reuses a pooled Message bound to this handler. The message is handled on
		// the handler's thread, so callers on other threads can post through it.
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.obj = obj;
		handler.sendMessage(msg);
	}

	/**
	 * 重新获取验证码
	 */
	private void requestCaptcha(String phone) {
		try {
			JSONObject params = new JSONObject();
			params.put("phoneNum", phone);
			params.put("type", ECaptcha._1.getType());

			requestManager.sendRequest(ApiUrls.receiveCaptchaAliasUrl, params, new SendCaptchaCallback(this));

		} catch (Exception e) {
			Log.e("===", "receiveCaptcha() Exception: " + e.getMessage());
		}
	}

	/** 重新获取之后把按钮设置成初始状态 */
	final void resetResendButton() {
		// Undoes the disabled state that the code request sets: the button becomes clickable again
		// and the label turns black.
		getCaptchaButton.setClickable(true);
		resendText.setTextColor(Color.BLACK);
		resendText.setText("重新获取");

	}

	/**
	 * 绑定手机号码
	 * 
	 * @param phone
	 *            手机号码
	 * @param account
	 *            登陆用户名
	 */
	private void bindPhoneNum(String phone, String account) {
		try {
			JSONObject params = new JSONObject();
			params.put("phoneNum", phone);
			params.put("account", account);

			// The callback is given the phone number as well, separately from the request
			// parameters.
			requestManager.sendRequest(ApiUrls.bindPhoneNumUrl, params, new BindPhoneCallback(this, phone));

		} catch (Exception e) {
			Log.e("===", "实名登录绑定手机号码失败： " + e.getMessage());
			postMessage(getResources().getString(R.string.connection_exception), msgWhatError);
		}
	}

	/**
	 * 验证验证码
	 */
	private void verifyCaptcha(String captcha) {
		try {
			JSONObject params = new JSONObject();
			params.put("phoneNum", phoneNum);
			params.put("captcha", captcha);

			// The outcome is left to BindResultCallback; this method posts nothing itself.
			requestManager.sendRequest(ApiUrls.verifyCaptchaUrl, params, new BindResultCallback(this));

		} catch (Exception e) {
		}
	}

	/**
	 * 显示绑定手机号码按钮
	 */
	final void showBindButton() {
		// 暂停验证码的定时任务
		if (countdownTimer != null) {
			// Stopping the countdown here means no further timer ticks reach the handler once
			// binding is offered.
			countdownTimer.cancel();// 取消之前的定时任务
			countdownTimer = null;
			countdownTask = null;
		}

		// The bind button only becomes visible through this method.
		bindButton.setVisibility(View.VISIBLE);
	}

	void savePersonalInfo(Object obj) {
		PersonalInfo info = new PersonalInfo();
		info.setAutoLogin(false);
		// obj must be non-null; its string form is stored as the phone number.
		info.setPhoneNum(obj.toString());
		info.setLoginType(ELoginUserType._3.getCode());
		info.setAccount(account);

		UserInfoStore.saveUserInfo(context, info);

		// loadVehicles reads the account back from UserInfoStore, so the save must happen before
		// it runs.
		loadVehicles();
	}

	public void finishOk() {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onDestroy() {
		if (smsObserver != null) {
			// The observer was registered on the content resolver, so it has to be unregistered
			// before the activity goes away.
			getContentResolver().unregisterContentObserver(smsObserver);
			smsObserver = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishOk();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A RESULT_OK answer to request 40 closes this screen. Any result code of 1 reloads the
		// driver licence before normal handling.
		if (requestCode == 40 && resultCode == RESULT_OK) {
			finishOk();
		} else {
			if (resultCode == 1) {
				loadDriverLicense();
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * 加载绑定的机动车列表
	 */
	public void loadVehicles() {
		// The account comes from the stored user info, not the field. This dialog is created
		// non-cancelable, unlike the others in this class.
		if (NetworkUtils.isNetworkUnavailable(getApplicationContext())) {
			postToast("网络出现异常，请检查您的网络");
		} else {
			if (progressDialog == null) {
				progressDialog = ProgressDialog.show(this, null, "正在加载,请稍后...", true, false);
			}

			try {
				JSONObject params = new JSONObject();
				params.put("account", UserInfoStore.loadUserInfo(getApplicationContext()).getAccount());

				// The local variable shadows the field and is also handed to the callback.
				ApiClient requestManager = ApiClient.getInstance();

				requestManager.sendRequest(ApiUrls.findBindVehicleUrl, params, new PhoneBindVehicleListCallback(this, requestManager));
			} catch (Exception e) {
				Log.e("===", "获取绑定机动车列表失败： " + e.getMessage());
				postToast(getResources().getString(R.string.connection_exception));
			}
		}
	}

	/**
	 * Works like postMessage with the code fixed to msgWhatToast.
	 */
	void postToast(Object obj) {
		Message msg = handler.obtainMessage();
		msg.what = msgWhatToast;
		msg.obj = obj;
		handler.sendMessage(msg);
	}

	void loadDriverLicense() {
		if (NetworkUtils.isNetworkUnavailable(context)) {
			postToast("网络出现异常，请检查您的网络");
		} else {
			try {
				JSONObject params = new JSONObject();
				// The account is read by key through getValue, whereas loadVehicles reads it from
				// the loaded PersonalInfo.
				params.put("account", UserInfoStore.getValue(getApplicationContext(), "account"));

				ApiClient requestManager = ApiClient.getInstance();

				requestManager.sendRequest(ApiUrls.findBindDrvlicenseUrl, params, new DriverLicenseCallback(this, requestManager));
			} catch (Exception e) {
				Log.e("===", "加载我的驾驶证： " + e.getMessage());
				postToast(getResources().getString(R.string.connection_exception));
			}
		}
	}
}
