/*
 * Sends the violation-record result to the activity's handler. A returnCode of "1" sends 7 with
 * the parsed "body" in obj. Any other code sends 12 with returnMsg. A failed parse or a network
 * error sends 8, which the handler shows as a "query failed" toast.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Bundle;
import android.os.Message;

import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class IllegalRecordCallback extends ResponseCallback {

    final HasLoginMotorVehicleInformationActivity activity;
    private final ApiClient jsonParser;
    IllegalRecordCallback(HasLoginMotorVehicleInformationActivity activity, ApiClient jsonParser){
        this.activity =activity;
        this.jsonParser = jsonParser;
    }
    @Override
    public void onSuccess(Object tag, String response) {
        Message msg = activity.   handler.obtainMessage();
        Map<String, Object> recordMap = null;
        try {
            recordMap = jsonParser.parseResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
            msg.what = 8;
            activity.    handler.sendMessage(msg);
            return;
        }
        String state = recordMap.get("returnCode").toString();
        String message = recordMap.get("returnMsg").toString();
        if ("1".equals(state)) {
            msg.what = 7;
            // obj holds the body object itself, not a string, and case 7 passes it to
            // showViolations.
            msg.obj = recordMap.get("body");
        } else {
            msg.what = 12;
            Bundle bundle = new Bundle();
            bundle.putString("error", message);
            msg.setData(bundle);
        }
        activity.    handler.sendMessage(msg);
    }

    @Override
    public void onError(Object tag, Exception e) {
        Message msg = activity.   handler.obtainMessage();
        msg.what = 8;
        activity.    handler.sendMessage(msg);
    }
}
