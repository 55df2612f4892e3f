/*
 * Handles the server's reply to binding a phone number on the real-name login screen. On a success
 * return code it hands the bound number to the activity's handler as code 9. Otherwise it posts
 * the server's error text with code 16, and any parsing failure posts the generic request-failure
 * string.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

class BindPhoneCallback extends ResponseCallback {
	BindPhoneCallback(ActivityRealLoginBindPhoneNum activity, String phoneNum) {
		this.activity = activity;
		this.phoneNum = phoneNum;
	}
	
	@Override
	public void onSuccess(Object tag, String response) {
		Log.i("xxxx", "response: " + response);
		
		try {
			JSONObject jsonObject = new JSONObject(response);
			// returnCode arrives as a string; a missing key or a non-numeric value throws and
			// falls to the generic failure branch.
			int returnCode = Integer.parseInt(jsonObject.getString("returnCode"));
			if (EReturnCode._1.getReturnCode() == returnCode) {
				
				// 保存用户个人信息需要在成功后进行操作
				Message msg = activity.handler.obtainMessage();
				msg.obj = phoneNum;
				msg.what = 9;
				activity.handler.sendMessage(msg);
			} else {
				activity.postMessage(jsonObject.getString("returnMsg"), 16);
			}
		} catch (Exception e) {
			Log.e("===", "实名登录绑定手机号码失败： " + e.getMessage());
			String msg = activity.getResources().getString(R.string.requestFailure);
			activity.postMessage(msg, 16);
		}
	}
	
	@Override
	public void onError(Object tag, Exception e) {
		Log.e("===", "实名登录绑定手机号码失败： " + e.getMessage());
		String msg = activity.getResources().getString(R.string.requestFailure);
		activity.postMessage(msg, 16);
	}
	
	final ActivityRealLoginBindPhoneNum activity;
	private final String phoneNum;
};
