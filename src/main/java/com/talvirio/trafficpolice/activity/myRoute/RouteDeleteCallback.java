/*
 * Handles the server's reply to a route delete request. A success return code sends the reply's
 * returnMsg to the activity's handler as message 9. Any other code shows the server's returnMsg
 * through showMessage, or "删除失败" when it is absent; a parse error or a network error also shows
 * "删除失败".
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

import org.json.JSONObject;

class RouteDeleteCallback extends ResponseCallback {

	final ActivityMyLRouteInfo activity;

	RouteDeleteCallback(ActivityMyLRouteInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object object, String resp) {
		Log.e("===", "： " + resp);

		try {
			Map map = activity.requestManager.parseResponse(resp);

			// If the map has no returnCode, the string "null" reaches parseInt, which throws and
			// ends in the catch's failure message.
			int returnCode = Integer.parseInt(map.get("returnCode") + "");

			if (EReturnCode._1.getReturnCode() == returnCode) {

				JSONObject jo = new JSONObject(resp);

				Message msg = activity.handler.obtainMessage();
				msg.what = 9;
				msg.obj = jo.getString("returnMsg");
				activity.handler.sendMessage(msg);

			} else {
				Object returnMsg = map.get("returnMsg");

				activity.showMessage(returnMsg == null ? "删除失败" : map
						.get("returnMsg"));
			}
		} catch (Exception e) {
			activity.showMessage("删除失败");
		}

	}

	@Override
	public void onError(Object object, Exception e) {
		activity.showMessage("删除失败");
	}

}
