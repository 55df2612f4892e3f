/*
 * Converts the reply of a driving-licence refresh into handler messages for the logged-in
 * vehicle-information activity. A returnCode of "1" sends code -9 with the raw reply under
 * "json_str". Any other code sends 12 with returnMsg under "error". Both a parse failure and a
 * network error send 10, which the handler shows as a toast.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Bundle;
import android.os.Message;

import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

import org.json.JSONException;

class DriveLicenseRefreshCallback extends ResponseCallback {

    final HasLoginMotorVehicleInformationActivity activity;
    private final ApiClient jsonParser;
    DriveLicenseRefreshCallback(HasLoginMotorVehicleInformationActivity activity, ApiClient jsonParser){
        this.activity =activity;
        this.jsonParser = jsonParser;
    }
    @Override
    public void onSuccess(Object tag, String response) {
        Message msg = activity.   handler.obtainMessage();
        Map<String, Object> recordMap = null;
        try {
            // A parse failure sends 10, as onError does.
            recordMap = jsonParser.parseResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
            msg.what = 10;
            activity.    handler.sendMessage(msg);
            return;
        }
        // The parsed map must hold both returnCode and returnMsg, because toString on a missing
        // key's null value throws.
        String state = recordMap.get("returnCode").toString();
        String message = recordMap.get("returnMsg").toString();
        if ("1".equals(state)) {
            // On -9 the handler clears driverList, rebuilds it from this JSON, drops its first
            // entry and redraws the list.
            msg.what = -9;
            Bundle bundle = new Bundle();
            bundle.putString("json_str", response);
            msg.setData(bundle);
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
        Message msg = activity. handler.obtainMessage();
        msg.what = 10;
        activity.    handler.sendMessage(msg);
    }
}
