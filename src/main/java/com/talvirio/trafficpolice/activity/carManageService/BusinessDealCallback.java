/*
 * Turns the server's reply to a business-progress request into a message for the activity's
 * handler. A returnCode of "1" sends code 11 with the parsed "body" object in obj. Any other code
 * sends 12 with returnMsg under "error". A reply that fails to parse is logged, and no message is
 * sent.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Bundle;
import android.os.Message;

import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

import org.json.JSONException;

class BusinessDealCallback extends ResponseCallback {
    final HasLoginMotorVehicleInformationActivity activity;
    private final ApiClient jsonParser;
    BusinessDealCallback(HasLoginMotorVehicleInformationActivity activity, ApiClient jsonParser){
        this.activity =activity;
        this.jsonParser = jsonParser;
    }
    @Override
    public void onSuccess(Object tag, String response) {
        // Obtained first so that both branches fill the same pooled Message before the single send
        // at the end.
        Message msg = activity.   handler.obtainMessage();
        Map<String, Object> recordMap = null;
        try {
            recordMap = jsonParser.parseResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Both keys must be in the parsed map, because get returns null for a missing key and
        // toString on it throws.
        String state = recordMap.get("returnCode").toString();
        String message = recordMap.get("returnMsg").toString();
        if ("1".equals(state)) {
            msg.what = 11;
            msg.obj = recordMap
                    .get("body");
        } else {
            msg.what = 12;
            Bundle bundle = new Bundle();
            bundle.putString("error",  message);
            msg.setData(bundle);
        }
        activity.    handler.sendMessage(msg);
    }

    @Override
    public void onError(Object tag, Exception e) {

    }
}
