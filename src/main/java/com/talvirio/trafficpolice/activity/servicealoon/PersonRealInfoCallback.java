/*
 * Loads person records for the message-setting screen. When the JSON has a "body" and its
 * "returnCode" string equals "1", the parsed list replaces personList. Message 16 is then posted
 * so MsgSettingHandler fills the number fields.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;

import com.talvirio.trafficpolice.model.PersonRealInfo;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class PersonRealInfoCallback extends ResponseCallback {
	final AdministrationMsgSettingActivity msgSettingActivity;

	PersonRealInfoCallback(AdministrationMsgSettingActivity activity) {
		msgSettingActivity = activity;
	}

	@Override
	public void onSuccess(Object tag, String response) {

			try {
						msgSettingActivity.progressDialog.dismiss();
						JSONObject jsonObj = new JSONObject(response);
						// 如果能访问得到，返回数据

						if (jsonObj.has("body")) {
									// A response without "body", or with any other returnCode,
									// ends silently after the progress dialog closes.
									String returnCode = jsonObj.getString("returnCode");
									if("1".equals(returnCode)){
										// personList is assigned before the message is sent,
										// because message 16 reads it when the handler runs.
										msgSettingActivity.personList = PersonRealInfo.parserPersonRealInfo(jsonObj.getString("body"));
										Message message = msgSettingActivity.handler.obtainMessage();
										message.what = 16;
										msgSettingActivity.handler.sendMessage(message);
									}
						}

			} catch (JSONException e) {
						e.printStackTrace();
			}
	}
	
	@Override
	public void onError(Object tag, Exception e) {
		msgSettingActivity.progressDialog.dismiss();
		// Transport errors only close the dialog and print the trace.
		e.printStackTrace();
	}
}
