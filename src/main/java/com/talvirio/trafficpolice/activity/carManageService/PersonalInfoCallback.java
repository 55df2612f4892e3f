/*
 * Fetches personal details for the driver-information screen. When the response has a body and
 * returnCode is "1", it posts code 13 with the parsed PersonalInfo in msg.obj.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取个人信息网络请求回调监听。
 */
class PersonalInfoCallback extends ResponseCallback {

	/**
	 * 驾驶人信息查询主界面。
	 */
	final DriverInformationActivity activity;

	PersonalInfoCallback(DriverInformationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object tag, String response) {
		Message msg = activity.handler.obtainMessage();
		try {
			JSONObject jobj = new JSONObject(response);
			if (jobj.has("body")) {
				String code = jobj.getString("returnCode");
				if ("1".equals(code)) {
					PersonalInfo per = PersonalInfo
							.parstObject(jobj.getString("body"));
					msg.what = 13;
					msg.obj = per;
				}
			}
			// If there is no body or the return code differs, the message is still sent with what
			// left at 0. The handler's switch has no case for 0, so nothing happens. A JSON error
			// sends nothing at all.
			activity.handler.sendMessage(msg);
		} catch (JSONException e) {
			Log.e("DriverInformationActivity",
					"loadPersonalInfo() Exception: " + e.getMessage());
		}
	}

	@Override
	public void onError(Object tag, Exception e) {
		Log.e("DriverInformationActivity", "loadPersonalInfo ,onError: "
				+ e.getMessage());
		Message msg = activity.handler.obtainMessage();
		activity.handler.sendMessage(msg);
	}

}
