/*
 * Turns the reply to a send-code request into a handler message for ViewValidationCode: what 3
 * carrying the captcha string on success, and what 5 for any failure.
 */
package com.talvirio.trafficpolice.widget;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

class SendCodeResponseHandler extends ResponseCallback {
    final ViewValidationCode owner;
    
    SendCodeResponseHandler(ViewValidationCode owner) {
        this.owner = owner;
    }
    
    @Override
    public void onSuccess(Object request, String response) {
        // the response carries the verification code, so its body is not logged
        Log.i("xxxx", "response received");
        
        try {
            JSONObject json = new JSONObject(response);
            
            // Success needs both a body and a returnCode equal to EReturnCode._1's code; a body
            // without a captcha field throws and lands in the catch as 5.
            if (json.has("body") && EReturnCode._1.getReturnCode() == Integer.parseInt(json.getString("returnCode"))) {
                Message message = owner.handler.obtainMessage();
                message.obj = json.getJSONObject("body").getString("captcha");
                message.what = 3;
                owner.handler.sendMessage(message);
            } else {
                Message message = owner.handler.obtainMessage();
                message.what = 5;
                owner.handler.sendMessage(message);
            }
        } catch (Exception e) {
            // Malformed JSON or a non-numeric returnCode also reports 5, so every reply produces
            // exactly one message.
            Message message = owner.handler.obtainMessage();
            message.what = 5;
            owner.handler.sendMessage(message);
        }
    }
    
    @Override
    public void onError(Object request, Exception error) {
        Message message = owner.handler.obtainMessage();
        message.what = 5;
        owner.handler.sendMessage(message);
    }
}
