/*
 * Turns the route-list reply into the body JSONArray and sends it to the activity's handler as
 * message 9, the code MyRouteHomeHandler builds the list from. A non-success code shows the
 * server's returnMsg or a fallback text.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

import org.json.JSONObject;

/**
 * <p>请求服务器数据回调接口，如果是正常返回数据，结果传递至MyRouteHomeHandler，
 * 如果是异常信息，通过Toast显示</p>
 * 
 *
 */
class MyRouteHomeRequestCallback extends ResponseCallback {
	final ActivityMyRouteHomePage activity;
	
	MyRouteHomeRequestCallback(ActivityMyRouteHomePage activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object tag, String response) {
		Log.e("===", "： " + response);
		try {
			//获取返回值MAP
			Map<String, Object> objectMap = activity.requestManager.parseResponse(response);
			// A missing code becomes the text "null", which makes parseInt throw and lands in the
			// catch.
			String returnCode = "" + objectMap.get("returnCode");
			if(EReturnCode._1.getReturnCode() == Integer.parseInt(returnCode)) {
				JSONObject jsonObject = new JSONObject(response);
				Message msg = activity.handler.obtainMessage();
				msg.what = 9;
				// getJSONArray throws if body is absent or is not an array, which also ends in the
				// fallback message.
				msg.obj = jsonObject.getJSONArray("body");
				activity.handler.sendMessage(msg);
			} else {
				activity.showMessage(objectMap.get("returnMsg") == null ? "失败" : objectMap.get("returnMsg"));
			}
		} catch (Exception e) {
			activity.showMessage("失败");
		}
	}

	@Override
	public void onError(Object tag, Exception e) {
		Log.e("===", "失败： " + e.getMessage());
        activity.showMessage("失败");
	}

}
