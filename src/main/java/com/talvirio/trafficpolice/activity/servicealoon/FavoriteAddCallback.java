/*
 * Reports the add-favorite result to the activity's handler: returnCode "1" sends 10, while other
 * codes, JSON errors and transport errors send 11. These codes match the add-favorite success and
 * failure cases of CityTrafficHandler.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加收藏的回调，通过handler通知界面
 * <p/>
 * 发送消息：10：添加收藏成功
 * 11：添加收藏失败
 */
class FavoriteAddCallback extends ResponseCallback {
    final CityTrafficActivity activity;

    FavoriteAddCallback(final CityTrafficActivity enclosingInstance) {
        activity = enclosingInstance;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        try {
            // returnCode is read with getString, which also turns a numeric 1 into "1" for the
            // comparison.
            JSONObject jsonObject = new JSONObject(response);
            // A returnCode other than "1" sends 11, as do parse
            // errors and onError.
            if ("1".equals(jsonObject.getString("returnCode"))) {
                Message msg = activity.handler.obtainMessage();
                msg.what = 10;
                activity.handler.sendMessage(msg);
            } else {
                Message msg = activity.handler.obtainMessage();
                msg.what = 11;
                activity.handler.sendMessage(msg);
            }
        } catch (JSONException e) {
            Log.i("CityTrafficActivity", "Exception: " + e.getMessage());
            // Each branch obtains its own message, since a message can be sent only once.
            Message msg = activity.handler.obtainMessage();
            msg.what = 11;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Object tag, Exception exception) {
        Log.i("CityTrafficActivity", "Exception: " + exception.getMessage());
        Message msg = activity.handler.obtainMessage();
        msg.what = 11;
        activity.handler.sendMessage(msg);

    }
}
