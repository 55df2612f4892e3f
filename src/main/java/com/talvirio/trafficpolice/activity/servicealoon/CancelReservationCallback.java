/*
 * Turns the cancel response into a user-facing text in activity.pendingMessage and sends message 1
 * on every path, so the handler only displays the text. Success gives a fixed confirmation, other
 * codes give the server's returnMsg, and a JSON error or transport error gives a fixed failure
 * text.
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
 * 1:		取消预约成功或失败，提示信息在pendingMessage中
 */
class CancelReservationCallback extends ResponseCallback {
    final CancelReservationActivity activity;

    CancelReservationCallback(final CancelReservationActivity enclosingInstance) {
        this.activity = enclosingInstance;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        activity.progressDialog.dismiss();
        Log.i("UserInfo", "response = " + response);
        try {
            // pendingMessage is set before each send, since the handler reads it when message 1
            // arrives.
            JSONObject jObject1 = new JSONObject(response);
            int resultCode = jObject1.getInt("returnCode");
            if (resultCode == EReturnCode._1.getReturnCode()) {
                activity.pendingMessage = "您的预约已成功取消";
                activity.handler.sendEmptyMessage(1);
            } else {
                activity.pendingMessage = jObject1.getString("returnMsg");
                activity.handler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            // Without this branch a malformed reply would close the progress dialog and show no
            // notice at all.
            e.printStackTrace();
            activity.pendingMessage = "取消预约失败，请稍后重试";
            activity.handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onError(Object tag, Exception exception) {

        // Transport errors dismiss, log, and send message 1 with a failure notice.
        activity.progressDialog.dismiss();
        Log.e("Exception", "Exception：" + exception.getMessage());
        activity.pendingMessage = "网络异常，取消预约失败";
        activity.handler.sendEmptyMessage(1);
    }
}
