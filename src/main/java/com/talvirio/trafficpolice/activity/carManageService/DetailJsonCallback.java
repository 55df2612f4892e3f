/*
 * Handles the vehicle-detail response and forwards it to the activity's handler. A parse failure
 * or a request error posts code 10. A returnCode of "1" posts code 9 with the unparsed JSON under
 * "json_str", and any other code posts 12 with returnMsg under "error".
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Bundle;
import android.os.Message;

import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

import org.json.JSONException;

/**
 * 车辆信息异步回调
 */
class DetailJsonCallback extends ResponseCallback {
    private final ApiClient jsonParser;
    final MotorVehicleInformationActivity activity;
    
    DetailJsonCallback(MotorVehicleInformationActivity activity, ApiClient jsonParser) {
    	this.activity = activity;
    	this.jsonParser = jsonParser;
    }

    @Override
    public void onSuccess(Object type, String json) {

        Message message = activity.handler.obtainMessage();
        String returnCode = "0";
        String returnMsg = "";

        Map<String, Object> map = null;
        try {
            map = jsonParser.parseJson(json);
        } catch (JSONException e) {
            e.printStackTrace();
            // Unlike the other callbacks, a parse failure here still informs the screen, using the
            // same code 10 as request errors.
            message.what = 10;
            activity.handler.sendMessage(message);
            return;
        }

        returnCode = map.get("returnCode").toString();
        returnMsg = map.get("returnMsg").toString();

        if ("1".equals(returnCode)) {
            message.what = 9;
            Bundle data = new Bundle();
            // The raw string is passed instead of the parsed map, so showVehicles receives the
            // whole response text, envelope included.
            data.putString("json_str", json);
            message.setData(data);

        } else {
            message.what = 12;
            Bundle data = new Bundle();
            data.putString("error", returnMsg);
            message.setData(data);
        }
        activity.handler.sendMessage(message);
    }

    @Override
    public void onError(Object type, Exception object) {

        Message message = activity.handler.obtainMessage();
        message.what = 10;
        activity.handler.sendMessage(message);
    }
}
