/*
 * Collects a user's binding details (identity, contact, licence and vehicle fields plus a texted
 * captcha) from one form and posts them to the save-personal-info endpoint. onCreate reads the
 * launching Intent's extras and fills the plate-type list, then initViews wires the widgets, and
 * clicks drive everything after that. The captcha button runs checkPhoneNumber and isValidMobile
 * before requestCaptcha. The OK button checks field lengths, copies every field into the *Value
 * strings and then calls submitInfo, which reads only those strings. Validation results and
 * countdown signals are posted as message codes to messageHandler, which shares the captcha
 * button, label and timer fields with this class.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.HPZLSpinnerAdapter;
import com.talvirio.trafficpolice.model.emodle.ECaptcha;
import com.talvirio.trafficpolice.model.emodle.EHPZL;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class BindInfoMiniActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText userNameInput;
	private EditText idNoInput;
	private EditText phoneNumInput;
	private EditText emailInput;
	private EditText addressInput;
	private EditText drvLicenseInput;
	private EditText archiveNoInput;
	private EditText slbhInput;
	private EditText exitEntrySlbhInput;//出入境受理编号
	private EditText idnoSlbhInput;
	private Spinner plateTypeSpinner;
	private EditText plateNoInput;
	private EditText engineNoInput;
	private EditText chassisNoInput;

	private EditText captchaInput;

	/**
	 * Holds every EHPZL value in declaration order; the spinner adapter is built over this same
	 * list, so a spinner position indexes straight into it when the plate type code is read on
	 * submit.
	 */
	private ArrayList<EHPZL> plateTypes;
	private HPZLSpinnerAdapter plateTypeAdapter;

	private Button backButton;
	Button submitButton;

	Button captchaButton;
	TextView captchaLabel;
	/**
	 * Set once a captcha request has gone out; a later captcha click first posts msgStopCountdown
	 * so the previous countdown is halted before anything else happens.
	 */
	boolean captchaSent = false;

	/**
	 * Message codes for messageHandler; they must stay distinct because a message is told apart
	 * only by its what value.
	 */
	private final int msgStopCountdown = 12;
	Timer countdownTimer = null;
	private final int msgFormError = 1;
	private final int msgWarning = 2;
	private final int msgInfo = 3;
	private final int msgEmptyPhone = 16;
	private final int msgPhoneTooShort=21;
	private final int msgPhoneInvalid = 8;
	private final int msgPhoneNotBound = 9;
	private final int msgRetryCaptcha = 10;
	private final int msgEmptyField = 15;// 非空
	private final int msgTimerTick = 11;
	private final int msgEmptyCaptchaInput = 13;
	private final int msgEmptyPhoneOrCaptcha = 14;

	int countdownSeconds = 30;

	/**
	 * Replaced from the launching Intent; submitInfo turns a null value back into an empty string
	 * before encoding it.
	 */
	private String account = "";
	private String resultPhoneNum = "";

	/**
	 * Snapshot of the form taken on a successful OK click; submitInfo reads these fields rather
	 * than the widgets, so they must be set before it runs.
	 */
	String userNameValue;
	String idNoValue;
	String phoneNumValue;
	String emailValue;
	String addressValue;
	String drvLicenseValue;
	String archiveNoValue;
	String slbhValue;
	String exitEntrySlbhValue;
	String idnoSlbhValue;
	String plateTypeCode;
	String plateNoValue;
	String engineNoValue;
	String chassisNoValue;
	String captchaValue;

	boolean autoLogin = false;

	Context context;

	Message pendingMessage;

	private ApiClient requestManager = ApiClient.getInstance();

	/**
	 * Every validation result and countdown signal in this class reaches the user only through
	 * this handler, via obtainMessage and sendMessage.
	 */
	Handler messageHandler = new BindInfoHandler(this);

	ProgressDialog progressDialog;
	TimerTask countdownTask = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_bindinfo_mini);

		context = this;

		// getExtras() is dereferenced directly, so the caller must start this activity with an
		// extras bundle; a missing account or resultPhoneNum leaves that field null.
		Bundle extras = getIntent().getExtras();
		account = extras.getString("account");
		autoLogin = extras.getBoolean("autoLogin", false);
		resultPhoneNum = extras.getString("resultPhoneNum");

		plateTypes = new ArrayList<EHPZL>();
		for (EHPZL theVar : EHPZL.values()) {
			plateTypes.add(theVar);
		}

		initViews();
	}

	void initViews() {

		captchaLabel = (TextView) findViewById(R.id.textview_login_captcha);

		captchaButton = (Button) findViewById(R.id.button_login_captcha);
		captchaButton.setOnClickListener(this);

		backButton = (Button) findViewById(R.id.button_bindInfo_mini_back);
		backButton.setOnClickListener(this);

		submitButton = (Button) findViewById(R.id.button_bindInfo_mini_OK);
		submitButton.setOnClickListener(this);

		userNameInput = (EditText) findViewById(R.id.edittext_bindInfo_mini_userName);

		emailInput = (EditText) findViewById(R.id.edittext_bindInfo_mini_email);

		addressInput = (EditText) findViewById(R.id.edittext_bindInfo_mini_address);

		phoneNumInput = (EditText) findViewById(R.id.edittext_bindInfo_mini_phoneNum);
		// Prefills the phone field only when the caller passed a number.
		if (resultPhoneNum != null) {
			phoneNumInput
					.setText(resultPhoneNum);
		}

		idNoInput = (EditText) findViewById(R.id.edittext_bindInfo_mini_idNo);

		drvLicenseInput = (EditText) findViewById(R.id.edittext_bindInfo_mini_drvLicense);

		archiveNoInput = (EditText) findViewById(R.id.edittext_bindInfo_mini_archiveNo);
		slbhInput = (EditText) findViewById(R.id.edittext_bindInfo_mini_slbh);
		exitEntrySlbhInput =  (EditText) findViewById(R.id.edittext_bindInfo_mini_exitEntry);
		idnoSlbhInput =  (EditText) findViewById(R.id.edittext_bindInfo_mini_idnoSlbh);

		plateTypeSpinner = (Spinner) findViewById(R.id.spinner_bindInfo_mini_hpzl);

		captchaInput = (EditText) findViewById(R.id.edittext_login_captcha);

		// The adapter is created once and reused if initViews runs again.
		if (plateTypeAdapter == null) {
			plateTypeAdapter = new HPZLSpinnerAdapter(context, plateTypes);
		}
		plateTypeSpinner.setAdapter(plateTypeAdapter);

		plateNoInput = (EditText) findViewById(R.id.edittext_bindInfo_mini_plateNo);

		engineNoInput = (EditText) findViewById(R.id.edittext_bindInfo_mini_engineNo);

		chassisNoInput = (EditText) findViewById(R.id.edittext_bindInfo_mini_chassisNo);
	}

	/**
	 * Checks run in order and stop at the first failure, posting one message code: empty, shorter
	 * than 11 characters, not a global phone number, the designated number, then the mobile prefix
	 * test. For example "1381234" posts msgPhoneTooShort and returns false, while "13812345678"
	 * passes every test and returns true without posting anything.
	 */
	private boolean checkPhoneNumber(String phone) {
		boolean flag = false;
		if ("".equals(phone)) {
			Message msg = messageHandler.obtainMessage();
			msg.what = msgEmptyPhone;
			messageHandler.sendMessage(msg);
		} else if (phone.length()<11) {
			Message msg = messageHandler.obtainMessage();
			msg.what = msgPhoneTooShort;
			messageHandler.sendMessage(msg);
		} else if (!PhoneNumberUtils.isGlobalPhoneNumber(phone)) {
			Message msg = messageHandler.obtainMessage();
			msg.what = msgPhoneInvalid;
			messageHandler.sendMessage(msg);

		} else if ("13000000000".equals(phone)) {
			// 指定号码不做号段校验
			Message msg = messageHandler.obtainMessage();
			// For the designated number the code posts msgPhoneNotBound yet still returns true, so
			// the captcha request goes ahead without the prefix test.
			msg.what = msgPhoneNotBound;
			messageHandler.sendMessage(msg);
			flag = true;
		} else if (!isValidMobile(phone)) {
			Message msg = messageHandler.obtainMessage();
			msg.what = msgPhoneNotBound;
			messageHandler.sendMessage(msg);
		} else {
			flag = true;
		}
		return flag;
	}

	/**
	 * Accepts exactly 11 digits: a leading 1, one of the listed two-digit prefixes, then eight
	 * more digits, and the number must also pass isGlobalPhoneNumber. For example "15012345678"
	 * matches as 1, 50, 12345678, while "13012345678" fails because 30 is not listed.
	 */
	public static boolean isValidMobile(String mobileNo) {
		Pattern pattern = Pattern
				.compile("^[1](34|35|36|37|38|39|47|50|51|52|57|58|59|82|83|87|88)[0-9]{8}$");
		Matcher matcher = pattern.matcher(mobileNo);
		return (matcher.matches() && PhoneNumberUtils
				.isGlobalPhoneNumber(mobileNo));
	}

	@Override
	public void onClick(View v) {

		Message m;
		switch (v.getId()) {
		case R.id.button_login_captcha:

			// Posting the stop first means a repeated click halts the earlier countdown even when
			// the new phone number then fails validation.
			if (captchaSent) {
				m = messageHandler.obtainMessage();
				m.what = msgStopCountdown;
				messageHandler.sendMessage(m);
			}

			if (checkPhoneNumber(phoneNumInput.getText().toString().trim())) {

				// Any timer still held is cancelled and dropped so no earlier timer keeps running
				// alongside the new request.
				if (countdownTimer != null) {
					countdownTimer.cancel();
					countdownTimer = null;
					countdownTask = null;
				}

				captchaSent = true;
				// The button stays unclickable until resetCaptchaButton re-enables it.
				captchaButton.setClickable(false);
				captchaLabel.setTextColor(getResources().getColor(
						R.color.lightgrey));

				requestCaptcha(phoneNumInput.getText().toString().trim());
			}

			break;
		case R.id.button_bindInfo_mini_back:
			finish();
			break;
		case R.id.button_bindInfo_mini_OK:
			// One message object serves all checks; each failing check sets obj or what, sends it
			// and breaks, so a click reports only the first problem found.
			m = messageHandler.obtainMessage();
			m.what = msgFormError;
			// The five length checks apply only to non-empty trimmed fields: an empty field is
			// allowed, any other length is rejected. For example a 17-character licence number
			// posts msgFormError carrying the 18-digit text.
			if (!"".equals(drvLicenseInput.getText().toString().trim())
					&& drvLicenseInput.getText().toString().trim().length() != 18) {
				m.obj = "驾驶证号只能为18位";
				messageHandler.sendMessage(m);
				break;
			}
			if (!"".equals(archiveNoInput.getText().toString().trim())
					&& archiveNoInput.getText().toString().trim().length() != 12) {
				m.obj = "档案编号只能为12位";
				messageHandler.sendMessage(m);
				break;
			}
			if (!"".equals(plateNoInput.getText().toString().trim())
					&& plateNoInput.getText().toString().trim().length() != 6) {
				m.obj = "请填写车牌号后6位";
				messageHandler.sendMessage(m);
				break;
			}
			if (!"".equals(engineNoInput.getText().toString().trim())
					&& engineNoInput.getText().toString().trim().length() != 4) {
				m.obj = "发动机号只能为4位";
				messageHandler.sendMessage(m);
				break;
			}
			if (!"".equals(chassisNoInput.getText().toString().trim())
					&& chassisNoInput.getText().toString().trim().length() != 6) {
				m.obj = "车辆识别代号只能为6位";
				messageHandler.sendMessage(m);
				break;
			}

			// Phone and captcha must be non-empty; the phone number's format is not checked again
			// on this path.
			if ("".equals(phoneNumInput.getText().toString().trim())) {
				m.what = msgEmptyPhone;
				messageHandler.sendMessage(m);
				break;
			}

			if ("".equals(captchaInput.getText().toString().trim())) {
				m.what = msgEmptyCaptchaInput;
				messageHandler.sendMessage(m);
				break;
			}

			userNameValue = userNameInput.getText().toString();
			idNoValue = idNoInput.getText().toString();
			phoneNumValue = phoneNumInput.getText().toString();
			emailValue = emailInput.getText().toString();
			addressValue = addressInput.getText().toString();
			drvLicenseValue = drvLicenseInput.getText().toString();
			archiveNoValue = archiveNoInput.getText().toString();
			slbhValue = slbhInput.getText().toString();
			exitEntrySlbhValue = exitEntrySlbhInput.getText().toString();
			idnoSlbhValue = idnoSlbhInput.getText().toString();
			// getCode() of the selected EHPZL becomes the hpzl value sent by submitInfo.
			plateTypeCode = plateTypes.get(
					plateTypeSpinner.getSelectedItemPosition()).getCode();
			plateNoValue = plateNoInput.getText().toString();
			engineNoValue = engineNoInput.getText().toString();
			chassisNoValue = chassisNoInput.getText().toString();
			captchaValue = captchaInput.getText().toString();

			submitInfo();

			break;
		}
	}

	/**
	 * Shows a progress dialog only if none exists yet, builds a JSON body with every value
	 * URL-encoded as UTF-8 and sends it with a SavePersonalInfoCallback bound to this activity.
	 * Any exception, such as a JSON or encoding failure, is only logged, and the request is then
	 * not sent.
	 */
	private void submitInfo() {
		try {

			if (progressDialog == null) {
				progressDialog = ProgressDialog.show(context, null, "正在提交...",
						true, true);
			}

			JSONObject params = new JSONObject();
			params.put("userName",
					URLEncoder.encode(userNameValue, "utf-8"));
			params.put("idno", URLEncoder.encode(idNoValue, "utf-8"));
			params.put("phoneNum",
					URLEncoder.encode(phoneNumValue, "utf-8"));
			params.put("email", URLEncoder.encode(emailValue, "utf-8"));
			params.put("address", URLEncoder.encode(addressValue, "utf-8"));
			params.put("drvlicense",
					URLEncoder.encode(drvLicenseValue, "utf-8"));
			params.put("dabh", URLEncoder.encode(archiveNoValue, "utf-8"));
			params.put("slbh", URLEncoder.encode(slbhValue, "utf-8"));
			params.put("exitEntrySlbh", URLEncoder.encode(exitEntrySlbhValue, "utf-8"));
			params.put("idnoSlbh", URLEncoder.encode(idnoSlbhValue, "utf-8"));
			params.put("hpzl", URLEncoder.encode(plateTypeCode, "utf-8"));
			params.put("hphm", URLEncoder.encode(plateNoValue, "utf-8"));
			params.put("fdjh", URLEncoder.encode(engineNoValue, "utf-8"));
			params.put("clsbdh",
					URLEncoder.encode(chassisNoValue, "utf-8"));
			params.put("captcha", URLEncoder.encode(captchaValue, "utf-8"));
			// flag is always sent as the encoded constant "1".
			params.put("flag",
					URLEncoder.encode("1", "utf-8"));
			// Needed because account is null when the Intent lacked it, and URLEncoder.encode
			// cannot take null.
			if (account == null)
				account = "";
			params.put("account", URLEncoder.encode(account, "utf-8"));

			requestManager.sendRequest(ApiUrls.savePersonalInfoUrl, params,
					new SavePersonalInfoCallback(this));
		} catch (Exception e) {
			Log.e("EditMyInfoMiniActivity", "savePersonalInfo() Exception: "
					+ e.getMessage());
		}
	}

	/**
	 * Cancels and forgets the countdown timer and task; does nothing when no timer is held, so
	 * repeated calls are harmless.
	 */
	final void stopCountdown() {
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
			countdownTask = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity and still passes the event on to the superclass, whose result
		// is returned.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Undoes what the captcha click did to the button and label, and changes the label text to ask
	 * for a new code.
	 */
	final void resetCaptchaButton() {
		captchaButton.setClickable(true);
		captchaLabel.setTextColor(Color.BLACK);
		captchaLabel.setText("重新获取");
	}

	// 发送获取验证码请求
	private void requestCaptcha(String phoneNum) {
		try {
			// Sends the trimmed phone number, not URL-encoded unlike submitInfo, with the
			// ECaptcha._1 type; the reply goes to CaptchaRequestCallback, and a JSON failure is
			// only logged with no request sent.
			JSONObject params = new JSONObject();
			params.put("phoneNum", phoneNum);
			params.put("type", ECaptcha._1.getType());

			requestManager.sendRequest(ApiUrls.receiveCaptchaUrl, params,
					new CaptchaRequestCallback(this));
		} catch (Exception e) {
			Log.e("EditMyInfoMiniActivity", "receiveCaptcha() Exception: "
					+ e.getMessage());
		}
	}

}
