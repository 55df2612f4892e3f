package com.talvirio.trafficpolice.activity.carManageService.jszBusiness;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ModelBindDrvlicense;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class DriverLicenseQueryCallback extends ResponseCallback {
	final JSZActivityDriverLicenseInfo	owner;

	DriverLicenseQueryCallback(JSZActivityDriverLicenseInfo owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object extra, String response) {
		Log.i("===", "findBindDrvlicense response: " + response);
		try {
			// The message is obtained before parsing but is sent only on the success-code path.
			Message msg = owner.handler.obtainMessage();
			Map<String, Object> data = owner.parser.parseResponse(response);
			int returnCode = Integer.parseInt(data.get("returnCode") + "");
			if (EReturnCode._1.getReturnCode() == returnCode) {
				msg.what = 2;
				ModelBindDrvlicense result = null;
				// A success without drvlicense still sends message 2, but with a null obj, which
				// the handler treats as no bound license.
				if (data.get("drvlicense") != null) {
					result = new ModelBindDrvlicense();
					result.drvlicense = data.get("drvlicense").toString();
					if (data.get("dabh") != null) {
						result.dabh = data.get("dabh").toString();
					}
				}
				msg.obj = result;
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
