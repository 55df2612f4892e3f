/*
 * Asks for a phone number and an SMS code, using a validation code view that holds the inputs and
 * the verify button. onCreate finds the views, registers this activity as the view's Toggleable
 * callback, and sets hints, backgrounds and click listeners. The phone field starts with the
 * CarChange's getSjhm value, or getDailiPhone when that is empty. validateInput reports the first
 * problem it finds by toast and returns false; open and close only post user actions.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.CarChange;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.widget.HZViewValidationCode;
import com.talvirio.trafficpolice.widget.Toggleable;

public class CarChangeMessageValidateActivity extends BaseActivity implements Toggleable{
	
	private HZViewValidationCode validationCodeView;
	private View nextButton;

	private EditText phoneEdit;
	private EditText codeEdit;
	private View phoneClearView;
	private View sendCodeButton;
	private View cancelView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903289);
		findViews();
		// 设置回调接口
		validationCodeView.setAction(this);
		setupViews();
		
	}
	/**
	 * Checks run in order and stop at the first failure: a non-empty phone, exactly 11 characters
	 * with a leading "1", a non-empty code, and a disabled send-code button. Only length and first
	 * character are checked, so letters pass. For example, a 10-character entry or one starting
	 * with 2 gets the "correct phone" toast.
	 */
	final boolean validateInput() {
		String phone = phoneEdit.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			showToast("请输入手机号码");
			return false;
		} else if(!(phone.length()==11&&phone.subSequence(0, 1).equals("1"))){
			showToast("请填写正确的手机号");
			return false;
		}
		else if (TextUtils.isEmpty(codeEdit.getText().toString())) {
			showToast("请输入验证码");
			return false;
		} else if (sendCodeButton.isEnabled()) {
			showToast("请先验证");
			return false;
		}
		return true;
	}
	private void showToast(CharSequence text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
	
	private void setupViews() {
		phoneEdit.setHint("手机号码");
		codeEdit.setHint("短信验证码");
		phoneClearView.setBackgroundResource(2130837585);
		sendCodeButton.setBackgroundResource(2130837585);
		nextButton.setOnClickListener(new CarChangeValidateCloseListener(this));
		cancelView.setOnClickListener(new CarChangeValidateNextListener(this));
	}
	private void findViews() {
		validationCodeView = (HZViewValidationCode) findViewById(R.id.viewValidationCode);
		nextButton = findViewById(R.id.buttonclose);
		// These ids are looked up inside the validation code view, not the whole layout: its phone
		// and code inputs, and its verify button, which it disables once the code is verified.
		phoneEdit = (EditText) validationCodeView.findViewById(R.id.cp_editinfo);
		codeEdit = (EditText) validationCodeView.findViewById(R.id.et_captcha);
		//给手机号码赋值
		CarChange carChange = (CarChange) getIntent().getSerializableExtra("data");
		phoneEdit.setText(TextUtils.isEmpty(carChange.getSjhm()) ? carChange.getDailiPhone()
				: carChange.getSjhm());
		phoneClearView = validationCodeView.findViewById(2131361948);
		sendCodeButton = validationCodeView.findViewById(R.id.btn_verify_code);
		cancelView = validationCodeView.findViewById(2131361907);
	}
	//插桩
	@Override
	public void open() {
		// Callback from the validation code view, registered in onCreate; open and close each post
		// a different action number.
		ActionReporter.getInstance(this).postUserAction(EUserAction._98251003.getNumber());
        
	}
	//插桩
	@Override
	public void close() {
		ActionReporter.getInstance(this).postUserAction(EUserAction._98251004.getNumber());
	
	}
}
