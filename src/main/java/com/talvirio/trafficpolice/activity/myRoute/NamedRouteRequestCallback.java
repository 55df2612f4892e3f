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
    public void onSuccess(Object tag, String paramString) {
        Log.e("===", "： " + paramString);
        try {
            Map<String, Object> objectMap = activity.requestManager.parseResponse(paramString);
            // A missing returnCode becomes the string "null", so parseInt throws and the catch
            // shows the generic failure message.
            String returnCode = "" + objectMap.get("returnCode");
            if(EReturnCode._1.getReturnCode() == Integer.parseInt(returnCode)) {
                JSONObject jsonObject = new JSONObject(paramString);
                // Success is posted as message 9 with the response's lineId; a response without
                // lineId falls into the catch.
                Message msg1 = activity.handler.obtainMessage();
                msg1.what = 9;
                msg1.obj = jsonObject.getString("lineId");
                activity.handler.sendMessage(msg1);
            } else {
                activity.showMessage(objectMap.get("returnMsg") == null ? "操作失败" : objectMap.get("returnMsg"));
            }
        } catch (Exception e) {
            activity.showMessage("操作失败");
        }
    }

    @Override
    public void onError(Object tag, Exception paramException) {
        activity.showMessage("操作失败");
    }
}
