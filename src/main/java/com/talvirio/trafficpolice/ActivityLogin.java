/*
 * Login screen. onCreate binds the form views and routes taps on the captcha image, the
 * forgot-password link, the register link and the login button to one click handler, which
 * dispatches by view id. Logging in hands the three typed values to a LoginTask and runs it.
 */
package com.talvirio.trafficpolice;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class ActivityLogin extends BaseActivity implements View.OnClickListener {
	Button loginButton;
	private EditText userNameInput;
	private EditText passwordInput;
	private EditText codeInput;
	@SuppressWarnings("unused")
	private TextView forgetPasswordText;
	@SuppressWarnings("unused")
	private TextView registerText;
	private TextView loginLabel;
	@SuppressWarnings("unused")
	private CheckBox rememberCheckBox;
	@SuppressWarnings("unused")
	private CheckBox autoLoginCheckBox;
	private ImageView captchaImage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {   
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    	loginButton = (Button)findViewById(R.id.login_button);
    	userNameInput = (EditText)findViewById(R.id.login_name_input);
    	passwordInput = (EditText)findViewById(R.id.login_pass_input);
    	codeInput = (EditText)findViewById(R.id.login_qr_input);
    	captchaImage = (ImageView)findViewById(R.id.login_qr_Image);
    	forgetPasswordText = (TextView)findViewById(R.id.forget_password);
    	registerText = (TextView)findViewById(R.id.register);
    	rememberCheckBox = (CheckBox)findViewById(R.id.remember_psw);
    	autoLoginCheckBox = (CheckBox)findViewById(R.id.auto_login);
        loginLabel = (TextView)findViewById(R.id.title_label);
        
        // The forgot-password and register texts are looked up mainly so listeners can be attached
        // here.
        captchaImage.setOnClickListener(this);
        forgetPasswordText.setOnClickListener(this);
        registerText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        
        loginLabel.setText("登录");
        loginLabel.setTextColor(getResources().getColor(R.color.title_text));
    }

	@Override
	public void onClick(View v) {
		// Dispatches on view id; a view whose id has no case is ignored.
		switch (v.getId()) {
			case R.id.login_qr_Image:
				refreshCaptcha();
				break;
			case R.id.forget_password:
				onForgetPasswordClick();
				break;
			case R.id.register:
				onRegisterClick();
				break;
			case R.id.login_button:
				login();
				break;
		}
	}

	private void refreshCaptcha() {

	}

	private void onForgetPasswordClick() {

	}
	
	private void onRegisterClick() {

	}
	
	/**
	 * 登录任务
	 */
	private void login() {
		// This activity is passed as both constructor arguments of LoginTask.
		LoginTask task = new LoginTask(ActivityLogin.this,
				ActivityLogin.this);
		// Each field is wrapped in its own one-element array, so the task receives three String[]
		// params in the order user name, password, code. The text is read at tap time, so an empty
		// field is sent as "" rather than null.
		task.execute(new String[][]{
				new String[]{userNameInput.getText().toString()},
				new String[]{passwordInput.getText().toString()},
				new String[]{codeInput.getText().toString()}});
	}
}
