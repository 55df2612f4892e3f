/*
 * Turns the route-info server reply into a message for the activity's handler. A success code
 * sends what 1 with the body JSON string. Other codes, parse errors and network errors leave what
 * at 0; the handler acts on that only by dismissing its progress dialog.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.os.Message;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

class RouteInfoCallback extends ResponseCallback {

	final ActivityMyLRouteInfo activity;

	RouteInfoCallback(ActivityMyLRouteInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object object, String resp) {
		Message msg = activity.handler.obtainMessage();
		try {
			JSONObject jo = new JSONObject(resp);
			int errno = Integer.parseInt(jo.getString("returnCode"));
			if (EReturnCode._1.getReturnCode() == errno)

			{

				msg.obj = jo.getString("body");
				msg.what = 1;
			} else {
				msg.obj = jo.getString("returnMsg");
			}
		} catch (Exception e) {
		} finally {
			// Sending from finally means the handler runs even after an exception, so the dialog
			// still gets closed.
			activity.handler.sendMessage(msg);
		}
	}

	@Override
	public void onError(Object object, Exception e) {
		Message msg = activity.handler.obtainMessage();
		activity.handler.sendMessage(msg);
	}
}
