/*
 * Handles the captcha request's response. A body with a success return code becomes message 15 for
 * the bind screen's handler, and any JSON error or transport failure becomes message 10.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class CaptchaRequestCallback extends ResponseCallback {
    final BindInfoMiniActivity activity;

    CaptchaRequestCallback(BindInfoMiniActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object source, String response) {
        Log.i("EditMyInfoMiniActivity", "response: " + response);
        // The submit button is enabled again on every successful response, before the payload is
        // checked.
        activity.submitButton.setClickable(true);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A response without a body, or with any other return code, posts no message at all.
            if (jsonObject.has("body")) {
                if (EReturnCode._1.getReturnCode() == Integer.parseInt(jsonObject.getString("returnCode"))) {
                    Message msg = activity.messageHandler.obtainMessage();
                    msg.what = 15;
                    // The captcha text is parsed from the nested body string and attached as the
                    // message payload.
                    msg.obj = new JSONObject(jsonObject.getString("body")).getString("captcha");
                    activity.messageHandler.sendMessage(msg);
                }
            }
        } catch (JSONException e) {
            Message msg2 = activity.messageHandler.obtainMessage();
            msg2.what = 10;
            activity.messageHandler.sendMessage(msg2);
        }
    }

    @Override
    public void onError(Object source, Exception exception) {
        Message msg = activity.messageHandler.obtainMessage();
        msg.what = 10;
        activity.messageHandler.sendMessage(msg);
    }
}
