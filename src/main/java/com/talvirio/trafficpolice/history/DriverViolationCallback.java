/*
 * Handles the reply to the driver violation request: parses the response text with the activity's
 * apiClient and reports the result to HistoryActivity's handler as a Message. A reply with return
 * code "1" is sent as what 1 carrying the body; anything else is sent as what 3 carrying text for
 * display.
 */
package com.talvirio.trafficpolice.history;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class DriverViolationCallback extends ResponseCallback {
    final HistoryActivity activity;

    DriverViolationCallback(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object context, String responceText) {

        Log.i("===", "驾驶人违法信息：" + responceText);
        Message msg = activity.handler.obtainMessage();

        Map<String, Object> ret;
        try {
            // A parse failure sends the generic connection error text and returns here, so the
            // return-code checks below never read an unassigned map.
            ret = activity.apiClient.parseResponse(responceText);
        } catch (Exception e) {
            e.printStackTrace();
            msg.what = 3;
            msg.obj = activity.getResources().getString(R.string.connection_error_msg);
            activity.handler.sendMessage(msg);
            return;
        }

        // String.valueOf turns an absent key into the text "null", so a reply without returnCode
        // falls to the error branch.
        String returnCode = String.valueOf(ret.get("returnCode"));
        String returnMsg = String.valueOf(ret.get("returnMsg"));

        if ("1".equals(returnCode)) {
            // 访问成功
            msg.what = 1;
            msg.obj = ret.get("body");

        } else {

            msg.what = 3;
            msg.obj = returnMsg;

        }

        activity.handler.sendMessage(msg);

    }

    @Override
    public void onError(Object context, Exception e) {
        Log.e("HistoryActivity", "onError: " + e.getMessage());
        Message msg = activity.handler.obtainMessage();
        msg.what = 3;
        msg.obj = activity.getResources().getString(R.string.connection_error_msg);
        activity.handler.sendMessage(msg);


    }
}
