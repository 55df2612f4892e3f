/*
 * Handles the reply to an online-service check. The reply is parsed with the given ApiClient. On a
 * success return code, the activity's intent becomes its launch intent retargeted at
 * ActivityBusinessMustKnow, and the handler gets a message whose what is the successWhat picked by
 * the caller. Any other code, a parse error or a failed request posts message 4, carrying the text
 * to show.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.ActivityBusinessMustKnow;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class OnlineServiceCheckCallback extends ResponseCallback {
    final TrafficBusinessTransact activity;
    private final ApiClient parser;
    /**
     * Lets one callback class serve several callers, each choosing the handler code its own
     * success path expects.
     */
    private final int successWhat;

    OnlineServiceCheckCallback(TrafficBusinessTransact trafficBusinessTransact, ApiClient apiClient, int successWhat) {
        activity = trafficBusinessTransact;
        parser = apiClient;
        this.successWhat = successWhat;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        Log.e("===", "检查网办： " + response);
        try {
            Map parseMap = parser.parseMap(response);
            int returnCode = Integer.parseInt("" + parseMap.get("returnCode"));
            if (EReturnCode._1.getReturnCode() == returnCode) {
                // The intent is retargeted before the message is sent, so the handler's work for
                // successWhat finds it already set up.
                activity.intent = activity.getIntent();
                activity.intent.setClass(activity, ActivityBusinessMustKnow.class);
                android.os.Message msg = activity.handler.obtainMessage();
                msg.what = successWhat;
                activity.handler.sendMessage(msg);
                return;
            }
            android.os.Message msg = activity.handler.obtainMessage();
            msg.what = 4;
            // Falls back to the default error string when returnMsg is absent.
            msg.obj = parseMap.get("returnMsg") == null ? activity.getResources().getString(R.string.error_return_default) : parseMap.get("returnMsg");
            activity.handler.sendMessage(msg);
        } catch (Exception e) {
            Log.e("===", "检验网办失败" + e.getMessage());
            android.os.Message msg = activity.handler.obtainMessage();
            msg.what = 4;
            msg.obj = activity.getResources().getString(R.string.error_return_default);
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Object obj, Exception exception) {
        Log.e("===", "检验网办失败： " + exception.getMessage());
        android.os.Message msg = activity.handler.obtainMessage();
        msg.what = 4;
        msg.obj = activity.getResources().getString(R.string.error_return_default);
        activity.handler.sendMessage(msg);
    }
}
