/*
 * Bridges a location lookup's callback to the activity's handler. A result string is sent as
 * message 10 with the string attached, and an error is sent as 11 with no object. Each is logged
 * after sending.
 */
package com.talvirio.android.hightway.activity;

import android.os.Message;
import android.util.Log;

import com.talvirio.android.hightway.util.ResponseCallback;

class LocationResultListener implements ResponseCallback {
	final ActivityRoadInfoDetail activity;
	
	LocationResultListener(ActivityRoadInfoDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		Message msg = activity.roadInfoHelper.obtainMessage();
		msg.obj = result;
		msg.what = 10;
		activity.roadInfoHelper.sendMessage(msg);
		Log.i("location_result", result);
	}

	@Override
	public void onError(String errorMsg) {
		Message msg = activity.roadInfoHelper.obtainMessage();
		msg.what = 11;
		activity.roadInfoHelper.sendMessage(msg);
		Log.i("location_result", errorMsg);
	}

}
