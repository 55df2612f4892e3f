/*
 * Handles the reply to the JingwaiUserInfoAudit3Activity submission: it closes the progress
 * dialog, leaves the text to show in the activity's blank field and posts code 2 for an accepted
 * submission or code 1 for a refused or unreadable one to JingwaiAudit3Handler.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class JingwaiAudit3Callback extends ResponseCallback {
	final JingwaiUserInfoAudit3Activity activity;

	JingwaiAudit3Callback(JingwaiUserInfoAudit3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object callbackContext, String response) {
		activity.progressDialog.dismiss();
		Log.e("UserInfo", "response = " + response);
		try {
			JSONObject js = new JSONObject(response);
			if (js.getInt("returnCode") == EReturnCode._1.getReturnCode()) {
				JSONObject jo = new JSONObject(response);
				// The body arrives as a JSON string and is parsed again; its TBLNO value becomes
				// the acceptance number in the success text.
				jo = new JSONObject(js.getString("body"));
				String bookOrder = jo.getString("TBLNO");
				activity.blank = "您的受理编号是" + bookOrder + "，请带齐相关材料到解放南路155号出入境大厦5楼接待大厅办理。";
				activity.handler.sendEmptyMessage(2);
			} else {
				// 显示错误对话框，提示错误信息
				activity.blank = js.getString("returnMsg");
				activity.handler.sendEmptyMessage(1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// 显示错误对话框，提示返回数据异常
			activity.blank = "服务器返回数据异常，请稍后重试。";
			activity.handler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onError(Object callbackContext, Exception e) {
		// Network errors only close the dialog and log; no message is posted, so no dialog is
		// shown.
		activity.progressDialog.dismiss();
		Log.e("Exception", "Exception：" + e.getMessage());
	}
}
