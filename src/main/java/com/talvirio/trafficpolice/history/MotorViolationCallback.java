/*
 * Handles the reply to the vehicle violation request built from personalInfo. It parses the reply
 * with the ApiClient given at construction and passes the body (what 1) or display text (what 3)
 * to the activity's handler.
 */
package com.talvirio.trafficpolice.history;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class MotorViolationCallback extends ResponseCallback {
    final HistoryActivity activity;
    private final ApiClient client;

    MotorViolationCallback(HistoryActivity activity, ApiClient client) {
        this.activity = activity;
        this.client = client;
    }

    @Override
    public void onSuccess(Object context, String responceText) {

        Log.i("===", responceText);
        Message msg = activity.handler.obtainMessage();

        Map<String, Object> response;
        try {
            // A parse failure sends the generic connection error text and returns before the map
            // is read.
            response = client.parseResponse(responceText);
        } catch (Exception e) {
            e.printStackTrace();
            msg.what = 3;
            msg.obj = activity.getResources().getString(R.string.connection_error_msg);
            activity.handler.sendMessage(msg);
            return;
        }
        // Calling toString requires both returnCode and returnMsg to be present in the parsed map;
        // a returnCode of "1" selects the success branch.
        String returnCode = response.get("returnCode").toString();
        String returnMsg = response.get("returnMsg").toString();

        if ("1".equals(returnCode)) {
            // 访问成功
            msg.what = 1;
            msg.obj = response.get("body");
        } else {
            msg.what = 3;
            msg.obj = returnMsg;
        }
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onError(Object context, Exception e) {

        Message msg = activity.handler.obtainMessage();

        msg.what = 3;
        // Transport errors always report the generic connection error text, and the exception
        // itself is not logged.
        msg.obj = activity.getResources().getString(R.string.connection_error_msg);
        activity.handler.sendMessage(msg);

    }
}
