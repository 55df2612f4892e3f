package com.talvirio.trafficpolice.activity.carManageService.jszBusiness;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.DriveLicenseModel;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class DriverInfoCallback extends ResponseCallback {
	final JSZActivityDriverLicenseInfo	owner;

	DriverInfoCallback(JSZActivityDriverLicenseInfo owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object extra, String response) {
		Log.i("===", "findDriver response: " + response);
		try {
			Map<String, Object> data = owner.parser.parseResponse(response);
			// The code is read through string concatenation, so a missing key becomes "null". That
			// fails parseInt and lands in the catch, which shows the network-exception text.
			int returnCode = Integer.parseInt(data.get("returnCode") + "");
			if (EReturnCode._1.getReturnCode() == returnCode) {
				Message msg = owner.handler.obtainMessage();
				msg.what = 0;
				// The model is built from the whole raw response string, not from the parsed map.
				msg.obj = DriveLicenseModel.parseObject(response);
				owner.handler.sendMessage(msg);
			} else {
				owner.showError(data.get("returnMsg"));
			}
		} catch (Exception e) {
			Log.e("===", "加载我的驾驶证失败： " + e.getMessage());
			owner.showError((Object) owner.getResources().getString(R.string.network_exception));
		}
	}

	@Override
	public void onError(Object extra, Exception ex) {
		Log.e("===", "加载我的驾驶证： " + ex.getMessage());
		owner.showError((Object) owner.getResources().getString(R.string.network_exception));
	}
}
