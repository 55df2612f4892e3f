/*
 * Handles the findStationServiceTime reply for AppointmentActivity. On a success code it parses
 * the serviceTimes entry with Gson into a list of ServiceTime. It sends that list as message 1
 * through the activity's handler, where AppointmentHandler stores it and redraws the time slots.
 * Other codes pass returnMsg to sendToHandler, and failures pass a string resource.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.List;
import java.util.Map;

class ServiceTimeCallback extends ResponseCallback {
    final AppointmentActivity activity;

    ServiceTimeCallback(AppointmentActivity appointmentActivity) {
        this.activity = appointmentActivity;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        Log.i("===", "findStationServiceTime response: " + response);
        try {
            Message obtainMessage = this.activity.handler.obtainMessage();
            Map<String, Object> parseResponse = ApiClient.getInstance().parseResponse(response);
            int returnCode = Integer.parseInt(parseResponse.get("returnCode") + "");
            if (EReturnCode._1.getReturnCode() == returnCode) {
                obtainMessage.what = 1;
                // The entry is turned back into text with toString and read again by Gson with the
                // ServiceTimeListType token. A missing serviceTimes key makes toString throw,
                // which ends in the catch.
                obtainMessage.obj = (List) new Gson().fromJson(parseResponse.get("serviceTimes").toString(), new ServiceTimeListType(this).getType());
                this.activity.handler.sendMessage(obtainMessage);
                return;
            }
            this.activity.sendToHandler(parseResponse.get("returnMsg"));
        } catch (Exception e) {
            Log.e("===", "--  " + e.getMessage());
            this.activity.sendToHandler(this.activity.getResources().getString(2131165904));
        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        Log.e("===", "-- " + e.getMessage());
        this.activity.sendToHandler(this.activity.getResources().getString(2131165904));
    }
}
