/*
 * Asks a logged-in user to confirm their password before they change the bound phone number.
 * initViews fills the phone and account fields from the stored user info. The submit button sends
 * the stored account and the typed password to the login endpoint, and BindPhoneCheckCallback
 * handles the reply. A missing network or a failure while building the request is reported to
 * BindPhoneHandler as a status code. The next button opens the new-number screen and closes this
 * one.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import org.json.JSONObject;

/** 
* @类    名： ActivityCarManagerSettingChangeBindPhoneNum
* @功能描述： 更换手机号码 ，校验帐号密码
*/
public class ActivityCarManagerSettingChangeBindPhoneNum extends BaseActivity implements View.OnClickListener  {
	/**原密码输入框 */                                                  
	EditText passwordEdit ;                                                                                                                    
	/**上下文 */
    Context context;
    /**返回按钮  */
    private Button backButton;
    /**手机号码*/
    private EditText phoneEdit;
    /**帐号*/
    private EditText accountEdit;
    /**下一步按钮 */
    Button nextButton;
    /**提交输入的帐号密码校验 */
    Button submitButton;
    /**进度条显示 */
    ProgressDialog progressDialog;
    /**
     * Loaded in initViews and read again on submit to get the account sent to the server.
     */
    private PersonalInfo personalInfo = null;
    /**请求信息传递接口 */
	ApiClient requestManager =  ApiClient.getInstance();
	/**
	 * Status codes for BindPhoneHandler. This class itself sends only the no-network and error
	 * codes.
	 */
	private final int msgSuccess = 1;                                                
	private final int msgError = 2;                                                 
	private final int msgNoNetwork = 3; 
	/**
	 * Handler bound to this activity. It receives the status codes above.
	 */
	Handler handler = new BindPhoneHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		//键盘隐藏	
		this.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		//加载页面布局
	    setContentView(2130903157);
		
		// Set before initViews, because initViews passes it to UserInfoStore.
		context = this;
		initViews();
	}



	/**
	 * 初始化页面数据
	 */
	void initViews(){
		
		//获取用户基本信息
		personalInfo = UserInfoStore.loadUserInfo(this.context);
		//头部返回
		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		//跳转到设置新手机号页面
		nextButton = (Button) findViewById(R.id.next_btn);
		nextButton.setOnClickListener(this);
		//设置手机号码
	    phoneEdit = (EditText) findViewById(R.id.et_old_phone_number);
	    phoneEdit.setText(UserInfoStore.nullToEmpty(personalInfo.getPhoneNum()));
	    //帐号
		accountEdit = (EditText) findViewById(R.id.et_click_accont_number);
		accountEdit.setText(UserInfoStore.nullToEmpty(personalInfo.getAccount()));//显示用户的帐号
		//密码
		passwordEdit = (EditText) findViewById(R.id.et_cck_password_number);
		
		//提交密码校验
		submitButton = (Button) findViewById(R.id.bind_batch_btn);
		submitButton.setOnClickListener(this);
	}
	/**
	 * 页面控制
	 * 
	 */
	@Override
	public void onClick(View view){
		switch (view.getId()) {
		//返回
		case R.id.back_btn:
			finish();
			break;
			//跳转到下一个页面
		case R.id.next_btn:
			
			// This button does not wait for a successful password check. It opens the new-number
			// screen directly and finishes this one.
			Intent intent = new Intent(this.context, ActivityCarManagerSettingSettingNewPhoneNum.class);
			startActivity(intent);
			this.finish();
			
			break;
			//提交
		case R.id.bind_batch_btn:
			
			//获取编辑框里用户输入的密码
			String password = passwordEdit.getText().toString().trim();
			
			// The password is trimmed first, so input made only of spaces also gets this prompt
			// instead of a request.
			if("".equals(password)){
				
				NetworkUtils.showToast(this.context, "请输入密码");
			}else{
				// The account sent comes from the stored user info, not from the editable account
				// field, so editing that field does not change the check.
				String account = personalInfo.getAccount();
				//密码校验 是否是该登陆用户的密码
				verifyPassword(account,password);
			}
			break;
		default:
			break;
		}
	}
	/**
	 * 帐号密码校验 是否是该登陆用户的密码
	 * @param account 要匹配的帐号
	 * @param password 密码
	 */
	void verifyPassword(String account,String password){
		// 有没有网络
		if(NetworkUtils.isNetworkUnavailable(this.context)){
			// With no network the request is skipped and no progress dialog is shown.
			handler.sendEmptyMessage(msgNoNetwork);
			return;
		}
		//判断进度条是否为空
		if(progressDialog==null){
			//显示进度条
			progressDialog = ProgressDialog.show(this.context, null, "正在验证,请稍后...", true,true);
		}
		
		// Any exception while building the JSON or starting the request becomes the error code for
		// the handler. The progress dialog is created only once and then kept in the field.
		try{
			JSONObject json = new JSONObject();
			json.put("account", account);
			json.put("password", password);
			requestManager.request(
					ApiUrls.realLoginUrl,
					json,
					new BindPhoneCheckCallback(this));
		}catch(Exception e){
			handler.sendEmptyMessage(msgError);
		}
		
	}
	
	
}
