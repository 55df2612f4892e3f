/*
 * Turns the reply to a captcha check into one message on the owning HZViewValidationCode's
 * handler. what is 7 when the JSON returnCode equals EReturnCode._1's code, and 8 for any other
 * code, for a parse failure or for a request error.
 */
package com.talvirio.trafficpolice.widget;

import android.os.Message;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

/**
 * 处理验证码校验返回的结果
 */
class CaptchaResponseCallback extends ResponseCallback {

    final HZViewValidationCode owner;

    CaptchaResponseCallback(HZViewValidationCode owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object tag, String content) {
        Message msg = owner.handler.obtainMessage();
        try {
            JSONObject result = new JSONObject(content);
            if (EReturnCode._1.getReturnCode() == Integer.parseInt(result.getString("returnCode")))
                msg.what = 7;
            else
                msg.what = 8;
        } catch (Exception e) {
            msg.what = 8;
        } finally {
            // In finally, so every success callback posts exactly one message, whichever branch
            // ran.
            owner.handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        Message msg = owner.handler.obtainMessage();
        msg.what = 8;
        owner.handler.sendMessage(msg);
    }
}
