/*
 * Parses a voice-assistant query reply into a Map with the injected ApiClient and posts it to the
 * activity's messageHandler: code 2 with the map when returnCode is "1", code 0 with no payload
 * otherwise, and code 8 on a network error.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;

import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

/**
 * 处理响应，成功时把解析结果发送给界面
 */
class MyVoiceAssistantResultCallback extends ResponseCallback {

    final MyVoiceAssistant activity;
    /** 将json数据解析成Map */
    private final ApiClient parser;

    MyVoiceAssistantResultCallback(MyVoiceAssistant activity, ApiClient parser) {
        this.activity = activity;
        this.parser = parser;
    }

    @Override
    public void onSuccess(Object callbackContext, String response) {
        Map<String, Object> rtn;
        Message msg = activity.messageHandler.obtainMessage();
        try {
            rtn = parser.parseToMap(response);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike a refused reply, a reply that cannot be parsed posts no message at all.
            return;
        }
        // toString lets the check match both a numeric and a string returnCode.
        if ("1".equals(rtn.get("returnCode").toString())) {
            msg.what = 2;
            msg.obj = rtn;
        }
        activity.messageHandler.sendMessage(msg);
    }

    @Override
    public void onError(Object callbackContext, Exception e) {
        Message msg = activity.messageHandler.obtainMessage();
        msg.what = 8;
        activity.messageHandler.sendMessage(msg);
    }
}
