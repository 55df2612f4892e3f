/*
 * Handles the reply that looks up the driver licence bound to the account. On a success return
 * code it sends code 18 to the activity's handler, carrying a ModelBindDrvlicense or null. The
 * handler uses that to decide whether the licence still needs binding. Other return codes and any
 * failure show the generic request-failure toast.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ModelBindDrvlicense;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class DriverLicenseCallback extends ResponseCallback {

	DriverLicenseCallback(ActivityRealLoginBindPhoneNum activity, ApiClient parser) {
		this.activity = activity;
		this.parser = parser;
	}
	
	@Override
	public void onSuccess(Object tag, String response) {
		Log.i("===", "findBindDrvlicense response: " + response);

		try {
			Message msg = activity.handler.obtainMessage();
			Map<String, Object> m = parser.parseResponse(response);
			int returnCode = Integer.parseInt("" + m.get("returnCode"));
			if (EReturnCode._1.getReturnCode() == returnCode) {
				msg.what = 18;
				
				// Stays null when the body has no drvlicense entry, which the handler treats the
				// same as an empty licence number; dabh is copied only when present.
				ModelBindDrvlicense result = null;
				if (m.get("drvlicense") != null) {
					result = new ModelBindDrvlicense();
					result.drvlicense = "" + m.get("drvlicense");
					if (m.get("dabh") != null) {
						result.dabh = "" + m.get("dabh");
					}
				}
				
				msg.obj = result;
				activity.handler.sendMessage(msg);
			} else {
				// Unlike the vehicle-list callbacks, this branch shows the generic text rather
				// than the server's returnMsg.
				activity.postToast(activity.getResources().getString(R.string.requestFailure));
			}
		} catch (Exception e) {
			Log.e("===", "加载我的驾驶证失败： " + e.getMessage());
			String msg = activity.getResources().getString(R.string.requestFailure);
			activity.postToast(msg);
		}
	}
	
	@Override
    public void onError(Object tag, Exception e) {
    	Log.e("===", "加载我的驾驶证： " + e.getMessage());
		String msg = activity.getResources().getString(R.string.requestFailure);
		activity.postToast(msg);
	}

	final ActivityRealLoginBindPhoneNum activity;
	private final ApiClient parser;

}
