/*
 * Turns the system-message reply into a message on the activity's messageHandler: code 5 carrying
 * the body on success, otherwise code 0 carrying returnMsg.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

/**
 * 获取系统消息的结果响应
 */
class MyVoiceAssistantMessageCallback extends ResponseCallback {

    final MyVoiceAssistant activity;

    MyVoiceAssistantMessageCallback(MyVoiceAssistant activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object callbackContext, String response) {
        Message msg = activity.messageHandler.obtainMessage();
        try {
            JSONObject jo = new JSONObject(response);
            if (EReturnCode._1.getReturnCode() == Integer.parseInt(jo.getString("returnCode"))) {
                msg.obj = jo.getString("body");
                msg.what = 5;
            } else {
                msg.obj = jo.getString("returnMsg");
            }
        } catch (Exception e) {
            // The finally block still runs after this return, so a malformed reply or a
            // non-numeric returnCode still sends the message, with code 0 and whatever obj was set
            // before the failure.
            return;
        } finally {
            activity.messageHandler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Object callbackContext, Exception e) {
        Message msg = activity.messageHandler.obtainMessage();
        // Errors send an empty message, so what keeps its default of 0.
        activity.messageHandler.sendMessage(msg);
    }
}
