/*
 * Turns the reply to the supplement request into a message on ActivityJDCBusinessSendMsg's
 * handler: 9 with the applyno on success, 18 with returnMsg otherwise. The message is sent in
 * finally, so parse errors still deliver 18. Transport errors go instead through the activity's
 * postResult with the request-error text.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

import org.json.JSONObject;

/**
 * 补领机动车行驶证请求回调
 *
 */
class SupplementJdcRequestCallback extends ResponseCallback {
    final ActivityJDCBusinessSendMsg activity;
    
    SupplementJdcRequestCallback(ActivityJDCBusinessSendMsg activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, String result) {
        Log.e("===", "\u8865\u9886\u673a\u52a8\u8f66\u884c\u9a76\u8bc1\uff1a " + result);
        android.os.Message msg = activity.handler.obtainMessage();
        try {
            Map map = activity.requestHelper
                    .parseResponse(result);
            int returnCode = Integer.parseInt("" + map.get("returnCode"));
            if (EReturnCode._1
                    .getReturnCode() == returnCode) {
                // On success, the raw reply is parsed a second time as JSON to read applyno. If
                // applyno is missing, obj stays null and the handler's dialog shows an empty tip.
                JSONObject json = new JSONObject(result);
                msg.what = 9;
                if (json.has("applyno")) {
                    msg.obj = json.getString("applyno");
                }
            } else {
                msg.obj = map.get("returnMsg");
                msg.what = 18;
            }
        } catch (Exception e) {
            msg.what = 18;
        } finally {
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        activity
                .postResult(activity.getResources().getString(R.string.request_error));
    }
}
