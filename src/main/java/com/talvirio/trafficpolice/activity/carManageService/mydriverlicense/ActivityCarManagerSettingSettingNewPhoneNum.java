/*
 * Collects a new phone number and submits it, together with the stored userId, to the phone-change
 * endpoint. ModifyPhoneCallback handles the reply and also receives the number that was sent.
 * Status text reaches PhoneModifyHandler through postMessage, which sends whatever object it is
 * given under the success code. Every tap on submit also reports a user action. closeActivity just
 * finishes the screen.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import org.json.JSONObject;

/** 
* @类    名： ActivityCarManagerSettingSettingNewPhoneNum
* @功能描述： 更换新手机号码
*/
public class ActivityCarManagerSettingSettingNewPhoneNum extends BaseActivity implements View.OnClickListener {
	/**标题 */
	private TextView titleView;
	/**返回按钮 */
	private Button backButton;
	
	/**新手机号 */
	private EditText newPhoneEdit;
	/**提交按钮 */
	private Button submitButton;
	
	/** 上下文*/
	Context context;
	/**进度条显示 */
    ProgressDialog progressDialog;
  //修改成功
	private final int msgSuccess = 1;
	//修改失败
	private final int msgError = 2;

	/**接口请求信息 */
	ApiClient requestManager = ApiClient.getInstance();
	/**用户行为上报 */
	private ActionReporter userActionLogger = ActionReporter.getInstance(this);
	/**
	 * Receives the messages built in postMessage. All of them carry msgSuccess as what and their
	 * content in obj.
	 */
	Handler handler = new PhoneModifyHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903158);
		
		context = this;
		initViews();
		
	}
	/**
	 * 初始化页面数据
	 */
	void initViews(){
		
		titleView = (TextView) findViewById(R.id.header_center_title);
		titleView.setText("设置手机号");
		//返回页面
		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		//获取控件
		View view = findViewById(R.id.setNewPhoNum);
		//新的手机号码
		newPhoneEdit = (EditText) view.findViewById(R.id.header_center_editText);
		
		newPhoneEdit.setHint("请输入新手机号: ");
		
		// The field starts empty and takes focus, so the user can type the new number at once.
		newPhoneEdit.setText("");
		newPhoneEdit.setFocusableInTouchMode(true);
		newPhoneEdit.setFocusable(true);
		newPhoneEdit.requestFocus();
		//提交手机号码
		submitButton = (Button) view.findViewById(R.id.submit_registration_btn);
		submitButton.setOnClickListener(this);
	  }
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
			//返回页面
			case R.id.back_btn:
				finish();
				break;
			case R.id.submit_registration_btn:
				submitPhoneNum();
				// Reported after submitPhoneNum returns, on every tap, even when the network check
				// has failed.
				userActionLogger.postUserAction(
						EUserAction._98113040.getNumber());//设置新手机号提交
				break;
			default:
				break;
		}
		
	}
	
	
	/**
	 * 提交手机号
	 */
	void submitPhoneNum(){
		//判断进度条是否为空
		if(progressDialog==null){
			//显示进度条
			progressDialog = ProgressDialog.show(this.context, null, "正在请求,请稍后...", true,true);
		}
		//判断网络状态
		if(NetworkUtils.isNetworkUnavailable(this.context)){
			// By this point the progress dialog is already showing. The handler receives the
			// network error text.
			postMessage("网络出现异常，请检查您的网络");
		} else {
			
			try {
				// The number is only trimmed, with no other check, so an empty field is sent as an
				// empty string.
				String newPhoneNum = newPhoneEdit.getText().toString().trim();//新的手机号码
				JSONObject json = new JSONObject();
				// userId comes from the stored session values, not from the screen.
				json.put("userId", 
						UserInfoStore.getValue(this.context, "userId"));
				json.put("phoneNum", newPhoneNum);
				
				requestManager.request(
						ApiUrls.modifyPhoneNumUrl,
						json,
						new ModifyPhoneCallback(this,newPhoneNum));
			} catch (Exception e) {
				Log.e("===", "修改手机号码请求失败： "+e.getMessage());
				// The failure text comes from a string resource and is sent through the same
				// postMessage path.
				postMessage(getResources().getString(2131165904));
			}
			
		}
		
	}
	
	/**
	 * 通知处理函数
	 * @param msg 需消息
	 */
	void postMessage(Object msg){
		Message message = handler.obtainMessage();
		// Every message uses msgSuccess whatever it contains, so success and failure text share
		// one code.
		message.what = msgSuccess;
		message.obj = msg;
		handler.sendMessage(message);
	}
	/**
	 * 关闭页面
	 */
	void closeActivity(){
		finish();
	}
}
