/*
 * Response callback for the bound-vehicle list request. On a success return code it passes the
 * response body to the activity's handler as message 4, and ExaminedInfoHandler parses that body
 * into bindVehicles.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class BindVehicleListCallback extends ResponseCallback {
	final ExaminedInfoActivity activity;

	BindVehicleListCallback(ExaminedInfoActivity activity) {
    	this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, String result) {
        Log.e("===", "绑定机动车列表： " + result);
        try {
            Map resultMap = activity.httpClient.parseJson(result);
            // A missing returnCode becomes the string "null" here, which parseInt rejects. That
            // exception, like any other here, is only logged, and no message is shown to the user.
            int returnCode = Integer.parseInt(resultMap.get("returnCode")
                    + "");
            if (EReturnCode._1.getReturnCode() == returnCode) {
                Message message = activity.handler.obtainMessage();
                message.what = 4;
                message.obj = resultMap.get("body");
                activity.handler.sendMessage(message);

            }
        } catch (Exception e) {
            Log.e("===", "获取绑定机动车列表失败： " + e.getMessage());
        }
    }

    @Override
    public void onError(Object tag, Exception exception) {
        Log.e("===", "获取绑定机动车列表失败： " + exception.getMessage());
    }
}
