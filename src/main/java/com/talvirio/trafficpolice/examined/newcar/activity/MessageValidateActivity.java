/*
 * Second step of the flow. Takes a phone number and an SMS code inside an HZViewValidationCode
 * widget, and reports open and close through Toggleable as analytics actions. It adds the phone
 * number to the SubmitCarInfo sent by InputCarInfoActivity.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.examined.entity.SubmitCarInfo;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.widget.HZViewValidationCode;
import com.talvirio.trafficpolice.widget.Toggleable;

public class MessageValidateActivity extends BaseActivity implements Toggleable {
	private View backButton;
	private HZViewValidationCode validationView;
	private EditText phoneInput, codeInput;
	private View phoneDivider, sendCodeButton, submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_a2_1_1);

		findViews();
		// Registers this activity as the widget's Toggleable; open and close each post one
		// user-action number through ActionReporter.
		validationView.setAction(this);
		setupViews();
	}

	/**
	 * Apart from the back button, every view is looked up inside validationView, so these ids must
	 * exist in the widget's own layout.
	 */
	private void findViews() {
		validationView = (HZViewValidationCode) findViewById(R.id.vehicility_verificationcode_valie_code);
		backButton = findViewById(R.id.btn_back);
		phoneInput = (EditText) validationView.findViewById(R.id.cp_editinfo);
		codeInput = (EditText) validationView.findViewById(R.id.et_captcha);
		phoneDivider = validationView.findViewById(R.id.blue_line);
		sendCodeButton = validationView.findViewById(R.id.btn_verify_code);
		submitButton = validationView.findViewById(R.id.btn_commit);
	}

	@Override
	public void open() {
		ActionReporter.getInstance(this).postUserAction(EUserAction._98251003.getNumber());
	}

	@Override
	public void close() {
		ActionReporter.getInstance(this).postUserAction(EUserAction._98251004.getNumber());
	}

	private void setupViews() {
		phoneInput.setHint("手机号码");
		codeInput.setHint("短信验证码");
		phoneDivider.setBackgroundResource(R.drawable.bg_cccccf_line);
		sendCodeButton.setBackgroundResource(R.drawable.bg_cccccf_line);

		backButton.setOnClickListener(new MessageValidateCloseListener(this));
		submitButton.setOnClickListener(new MessageValidateNextListener(this));
	}

	/**
	 * The phone number must be 11 characters and start with "1": "13800000000" passes and
	 * "23800000000" is rejected. After that the code must be non-empty. An enabled send-code
	 * button is taken to mean verification has not happened yet.
	 */
	final boolean validateForm() {
		String mobile = phoneInput.getText().toString();
		if (TextUtils.isEmpty(mobile)) {
			showToast("请输入手机号码");
		} else if (mobile.length() == 11 && mobile.subSequence(0, 1).equals("1")) {
			if (TextUtils.isEmpty(codeInput.getText().toString())) {
				showToast("请输入验证码");
			} else {
				if (sendCodeButton.isEnabled()) {
					showToast("请先验证");
				} else {
					return true;
				}
			}
		} else {
			showToast("请填写正确的手机号");
		}
		return false;
	}

	private void showToast(CharSequence text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Reads the "submitcarinfo" extra that goToValidate put in the intent and sets the trimmed
	 * phone number on it; the extra must be present and must be a SubmitCarInfo for the cast to
	 * work.
	 */
	final SubmitCarInfo getSubmitInfo() {
		Parcelable p = getIntent().getParcelableExtra("submitcarinfo");
		((SubmitCarInfo) p).setSjhm(phoneInput.getText().toString().trim());
		return (SubmitCarInfo) p;
	}
}
