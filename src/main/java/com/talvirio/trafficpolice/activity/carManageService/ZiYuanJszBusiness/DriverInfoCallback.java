/*
 * Handles the licence-detail reply for ZiYuanJSZActivityDriverLicenseInfo. The activity's
 * requestManager parses the reply into a map. On the success code, the raw string is also parsed
 * into a DriveLicenseModel and posted as message 0, which DriverLicenseHandler turns into rows.
 * Any other code, a parse error or a transport error goes through showMessage instead, and no
 * message is posted.
 */
package com.talvirio.trafficpolice.activity.carManageService.ZiYuanJszBusiness;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.DriveLicenseModel;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class DriverInfoCallback extends ResponseCallback {
	final ZiYuanJSZActivityDriverLicenseInfo activity;

	DriverInfoCallback(ZiYuanJSZActivityDriverLicenseInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data, String resp) {
		Log.i("===", "findDriver response: " + resp);
		try {
			Map<String, Object> map = activity.requestManager.parseResponse(resp);
			// Concatenating with "" turns a missing returnCode into "null", so parseInt throws and
			// the catch shows the network-failure text.
			int returnCode = Integer.parseInt(map.get("returnCode") + "");
			if (EReturnCode._1.getReturnCode() == returnCode) {//成功
				Message msg = activity.handler.obtainMessage();
				msg.what = 0;
				msg.obj = DriveLicenseModel.parseObject(resp);
				activity.handler.sendMessage(msg);
			} else {
				activity.showMessage(map.get("returnMsg") == null ? activity.getResources().getString(R.string.toast_error_network_failed) : map.get("returnMsg"));
			}
		} catch (Exception e) {
			Log.e("===", "加载我的驾驶证失败： " + e.getMessage());
			activity.showMessage((Object) activity.getResources().getString(R.string.toast_error_network_failed));
		}
	}

	@Override
	public void onError(Object data, Exception e) {
		Log.e("===", "加载我的驾驶证： " + e.getMessage());
		activity.showMessage((Object) activity.getResources().getString(R.string.toast_error_network_failed));
	}
}
