/*
 * Turns the reply to a code-check request into a message for ViewValidationCode's handler: what 7
 * when returnCode equals EReturnCode._1's code, otherwise 8.
 */
package com.talvirio.trafficpolice.widget;

import android.os.Message;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

class CheckCodeResponseHandler extends ResponseCallback {
    final ViewValidationCode owner;
    
    CheckCodeResponseHandler(ViewValidationCode owner) {
        this.owner = owner;
    }
    
    @Override
    public void onSuccess(Object request, String response) {
        Message message = owner.handler.obtainMessage();
        
        try {
            JSONObject json = new JSONObject(response);
            
            // Malformed JSON, a missing returnCode or a non-numeric value all throw and fall to
            // the catch, giving 8.
            if (EReturnCode._1.getReturnCode() == Integer.parseInt(json.getString("returnCode"))) {
                message.what = 7;
            } else {
                message.what = 8;
            }
        } catch (Exception e) {
            message.what = 8;
        } finally {
            // The finally block sends exactly one message on every path.
            owner.handler.sendMessage(message);
        }
    }
    
    @Override
    public void onError(Object request, Exception error) {
        Message message = owner.handler.obtainMessage();
        message.what = 8;
        owner.handler.sendMessage(message);
    }
}
