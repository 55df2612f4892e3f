/*
 * Handles the reply request of the message-setting screen. On success it closes the progress
 * dialog, stores the JSON "returnMsg" in pendingText and posts message 2, which MsgSettingHandler
 * shows in a dialog. returnCode is not checked.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.util.Log;

import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class MsgSettingReplyCallback extends ResponseCallback {
	final AdministrationMsgSettingActivity msgSettingActivity;

	MsgSettingReplyCallback(AdministrationMsgSettingActivity activity) {
		msgSettingActivity = activity;
	}

	@Override
	public void onSuccess(Object tag, String response) {
			try {
					Log.i("======", "response = " + response);
					msgSettingActivity.progressDialog.dismiss();
						JSONObject jsonObj = new JSONObject(response);
						// 如果能访问得到，返回数据
									
						msgSettingActivity.pendingText = jsonObj.getString("returnMsg");
						// pendingText is written before the message is sent because the handler
						// reads it when it processes message 2.
						msgSettingActivity.handler.sendEmptyMessage(2);
									
			} catch (JSONException e) {
					// A response that is not valid JSON or has no "returnMsg" only prints the
					// trace, so no dialog appears.
					e.printStackTrace();
			}
	}
	
	@Override
	public void onError(Object tag, Exception e) {
		msgSettingActivity.progressDialog.dismiss();
		Log.e("Exception", "Exception："+e.getMessage());		// 输出异常信息
	}
    

}
