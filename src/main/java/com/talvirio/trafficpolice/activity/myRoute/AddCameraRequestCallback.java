/*
 * Handles the server reply to adding camera points to a route. On the success code, the route's
 * lineId goes to the activity's UI handler as message 9. Any other code, a parse error or a
 * transport error shows a message on the activity instead.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

import org.json.JSONObject;

/**
 * <p>路线添加快拍点服务器端请求回调</p>
 * 
 *
 */
class AddCameraRequestCallback extends ResponseCallback {

	final ActivityChooseMyRoute activity;
	
	AddCameraRequestCallback(ActivityChooseMyRoute activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Object tag, String response) {
		Log.e("===", "  " + response);
		try {
			//服务器端返回map
			Map<String, Object> objectMap = activity.httpClient.parseResponse(response);
			// Prefixing "" turns a missing code into the text "null", so parseInt throws and the
			// catch below shows the fallback message.
			String returnCode =  "" + objectMap.get("returnCode");
			if(EReturnCode._1.getReturnCode() == Integer.parseInt(returnCode)) {
				// The raw response is parsed a second time because the map is only read for
				// returnCode and returnMsg.
				JSONObject jsonObject = new JSONObject(response);
				Message msg = activity.uiHandler.obtainMessage();
				msg.what = 9;
				msg.obj = jsonObject.getString("lineId");
				activity.uiHandler.sendMessage(msg);
			} else {
				activity.showMessage(objectMap.get("returnMsg") == null ? "操作失败" : objectMap.get("returnMsg"));
			}
		} catch (Exception e) {
			activity.showMessage("操作失败");
		}
	}

	@Override
	public void onError(Object tag, Exception e) {
		activity.showMessage("操作失败");
	}

}
