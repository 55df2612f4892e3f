/*
 * Reports the remove-favorite result: returnCode "1" sends 12 and other codes send 14, while a
 * parse failure or transport error sends 13. In onSuccess the one obtained message is sent on
 * whichever path runs.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;

import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

import org.json.JSONException;

/**
 * 取消收藏的回调
 * <p/>
 * 发送消息：12：取消收藏成功
 * 13：请求失败
 * 14：返回码不为1
 */
class FavoriteToggleCallback extends ResponseCallback {
    final CityTrafficActivity activity;
    private final ApiClient jsonParser;

    FavoriteToggleCallback(final CityTrafficActivity enclosingInstance, ApiClient apiClient) {
        this.activity = enclosingInstance;
        this.jsonParser = apiClient;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        Message msg = activity.handler.obtainMessage();
        Map<String, Object> resultMap = null;
        try {
            // Parsing sits in its own try so the failure path can send 13 and return before
            // resultMap is read.
            resultMap = jsonParser.parseToMap(response);
        } catch (JSONException e) {
            e.printStackTrace();
            msg.what = 13;
            activity.handler.sendMessage(msg);
            return;
        }

        if ("1".equals(resultMap.get("returnCode").toString())) {
            msg.what = 12;
        } else {
            msg.what = 14;
        }
        activity.handler.sendMessage(msg);


    }

    @Override
    public void onError(Object tag, Exception exception) {
        Message msg = activity.handler.obtainMessage();
        msg.what = 13;
        activity.handler.sendMessage(msg);

    }
}
