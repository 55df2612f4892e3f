/*
 * Handles the apply response: on a success code it stores part of the body's status text in
 * pendingKeyword and sends 1; on any other code it stores returnMsg in pendingText and sends 11.
 * Both callbacks dismiss the progress dialog first; JSON errors and transport errors send no
 * message.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 执行网络请求的回调，在其中解析网络请求结果，
 * 并通过Message发送处理结果
 * <p/>
 * Message的标识如下：
 * 1:	申请成功
 * 11:    申请不成功
 */
class AdministrationApplyCallback extends ResponseCallback {
    final AdministrationQueryActivity activity;

    AdministrationApplyCallback(final AdministrationQueryActivity enclosingInstance) {
        this.activity = enclosingInstance;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        activity.progressDialog.dismiss();
        Log.i("APPLY", "===" + response);
        try {
            JSONObject jObject1 = new JSONObject(response);
            int resultCode = jObject1.getInt("returnCode");
            if (resultCode == EReturnCode._1.getReturnCode()) {
                String body = jObject1.getString("body");
                JSONObject jObject2 = new JSONObject(body);
                String status = jObject2.getString("status");
                // Takes the four characters that end one before the last, e.g. a status of length
                // 8 gives substring(3, 7). The status needs at least five characters or substring
                // throws, and that exception is not a JSONException.
                activity.pendingKeyword = status.substring(status.length() - 5, status.length() - 1);
                activity.handler.sendEmptyMessage(1);
            } else {
                activity.pendingText = jObject1.getString("returnMsg");
                activity.handler.sendEmptyMessage(11);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object tag, Exception exception) {
        activity.progressDialog.dismiss();
        exception.printStackTrace();
    }
}
