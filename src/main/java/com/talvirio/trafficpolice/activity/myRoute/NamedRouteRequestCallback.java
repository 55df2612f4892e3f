/*
 * Handles the server reply for naming a route. On the success code, the returned lineId goes to
 * the activity's handler as message 9, the code NamedRouteHandler finishes the screen on. Any
 * other code, a parse error or a transport error shows returnMsg or a fallback text.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

import org.json.JSONObject;

/**
 * <p>http请求回调函数</p>
 * 
 *
 */
class NamedRouteRequestCallback extends ResponseCallback {

    final ActivityMyRouteNamed activity;
    
    NamedRouteRequestCallback(ActivityMyRouteNamed activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(Object tag, String response) {
        Log.e("===", "： " + response);
        try {
            Map<String, Object> objectMap = activity.requestManager.parseResponse(response);
            // A null code becomes "null", so parseInt throws and the catch shows the fallback.
            String returnCode = "" + objectMap.get("returnCode");
            if(EReturnCode._1.getReturnCode() == Integer.parseInt(returnCode)) {
                JSONObject jsonObject = new JSONObject(response);
                Message msg = activity.handler.obtainMessage();
                msg.what = 9;
                // Read from the raw response, because the parsed map is only consulted for
                // returnCode and returnMsg.
                msg.obj = jsonObject.getString("lineId");
                activity.handler.sendMessage(msg);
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
