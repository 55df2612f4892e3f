/*
 * Verifies the phone number and SMS code for an appointment before the next step. onCreate
 * registers the activity with the application, reads the order extra, then initViews finds the
 * inputs inside the HZViewValidationCode widget; setAction and setupViews must follow because they
 * use those views. validateInput returns true only for an 11-character number starting with "1", a
 * filled code and a completed verification. open and close report user actions when the widget
 * calls its toggle callbacks.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.TrafficViolationOrder;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.widget.HZViewValidationCode;
import com.talvirio.trafficpolice.widget.Toggleable;

/**
 * 预约手机号验证
 * 
 */
public class PhoneValidateActivity extends BaseActivity implements Toggleable {
	/**
	 * Taken from the "trafficViolationOrder" extra in onCreate, which needs the extras bundle to
	 * be present.
	 */
	TrafficViolationOrder violationOrder;

	private HZViewValidationCode validationView;
	private View sendButton;
	EditText phoneInput;
	private EditText codeInput;
	private View phoneBackground;
	private View codeButtonLayout;
	private View nextButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.phone_validate_layout);
		TrafficPoliceApplication.getInstance().addActivity(this);
		violationOrder = (TrafficViolationOrder) getIntent().getExtras()
				.getSerializable("trafficViolationOrder");
		initViews();
		validationView.setAction(this);
		setupViews();
	}

	final boolean validateInput() {
		boolean flag = false;
		String temp = phoneInput.getText().toString();
		if (TextUtils.isEmpty(temp)) {
			showToast("请输入手机号码");
		} else if (temp.length() != 11
				|| !temp.subSequence(0, 1).equals("1")) {
			showToast("请填写正确的手机号");
		} else if (TextUtils.isEmpty(codeInput.getText().toString())) {
			showToast("请输入验证码");
		} else if (codeButtonLayout.isEnabled()) {
			showToast("请先验证");
		} else {
			flag = true;
		}
		return flag;
	}

	private void showToast(CharSequence sequence) {
		Toast.makeText(this, sequence, Toast.LENGTH_SHORT).show();
	}

	private void setupViews() {
		phoneInput.setHint("手机号码");
		codeInput.setHint("短信验证码");
		phoneBackground.setBackgroundResource(R.drawable.input_top_background);
		codeButtonLayout
				.setBackgroundResource(R.drawable.input_top_background);

		// FinishClickListener and NextStepClickListener each get this activity; both buttons come
		// from initViews, so setupViews must not run before it.
		sendButton.setOnClickListener(new FinishClickListener(this));
		nextButton.setOnClickListener(new NextStepClickListener(this));
	}

	private void initViews() {
		validationView = (HZViewValidationCode) findViewById(R.id.validate_view);
		// sendButton is looked up on the activity layout by a raw numeric id, while the inputs,
		// the verify button and nextButton are searched inside the widget.
		sendButton = findViewById(2131361851);
		phoneInput = (EditText) validationView.findViewById(R.id.cp_editinfo);
		codeInput = (EditText) validationView.findViewById(R.id.et_captcha);
		phoneBackground = validationView.findViewById(R.id.phone_layout_test);
		codeButtonLayout = validationView.findViewById(R.id.btn_verify_code);
		nextButton = validationView.findViewById(2131361907);
	}

	@Override
	public void open() {
		ActionReporter.getInstance(this).postUserAction(EUserAction._98251003.getNumber());

	}

	@Override
	public void close() {
		ActionReporter.getInstance(this).postUserAction(EUserAction._98251004.getNumber());
	}
}
