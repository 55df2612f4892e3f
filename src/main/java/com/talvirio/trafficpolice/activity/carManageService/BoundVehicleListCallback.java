/*
 * Handles the reply to the bound-vehicle list request. The given ApiClient parses the text into a
 * map, and on a success return code the body goes to the activity's handler as message 6, so the
 * list is dealt with wherever that handler runs. Any other code, a parse failure or a request
 * error ends in a message shown to the user.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class BoundVehicleListCallback extends ResponseCallback {
    final TrafficBusinessTransact activity;
    private final ApiClient parser;

    BoundVehicleListCallback(TrafficBusinessTransact trafficBusinessTransact, ApiClient apiClient) {
        activity = trafficBusinessTransact;
        parser = apiClient;
    }

    @Override
    public void onSuccess(Object obj, String str) {
        Log.e("===", "绑定机动车列表： " + str);
        try {
            Map parseMap = parser.parseMap(str);
            // Concatenating with "" turns a missing returnCode into the text "null". parseInt then
            // throws, and the catch shows the default error text.
            int parseInt = Integer.parseInt("" + parseMap.get("returnCode"));
            if (EReturnCode._1.getReturnCode() == parseInt) {
                android.os.Message obtainMessage = activity.handler.obtainMessage();
                obtainMessage.what = 6;
                obtainMessage.obj = parseMap.get("body");
                activity.handler.sendMessage(obtainMessage);
                return;
            }
            // Falls back to the default error string when the server sends no returnMsg.
            activity.showMessage(parseMap.get("returnMsg") == null ? activity.getResources().getString(R.string.error_return_default) : parseMap.get("returnMsg"));
        } catch (Exception e) {
            Log.e("===", "获取绑定机动车列表失败： " + e.getMessage());
            activity.showMessage(activity.getResources().getString(R.string.error_return_default));
        }
    }

    @Override
    public void onError(Object obj, Exception exception) {
        Log.e("===", "获取绑定机动车列表失败： " + exception.getMessage());
        activity.showMessage(activity.getResources().getString(R.string.error_return_default));
    }
}
