/*
 * Converts the reply to a message-list request into a Message for VehicleMessageListActivity's
 * handler. When returnCode is "1" and the body is non-null, the body is parsed into VehicleMessage
 * objects and put in the Message's Bundle, and the code is chosen by the type given at
 * construction. A missing body, any other return code or a network error posts code 5, and an
 * unparseable reply posts nothing.
 */
package com.talvirio.trafficpolice.activity.vehiclemessage;

import android.os.Bundle;
import android.os.Message;

import com.talvirio.trafficpolice.model.VehicleMessage;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;

class VehicleMessageListCallback extends ResponseCallback {
    final VehicleMessageListActivity activity;
    /**
     * On success this picks the Message code: type 0 gives code 3 and type 1 gives code 4. Any
     * other value leaves the code unset while the list is still attached.
     */
    private final int type;

    VehicleMessageListCallback(VehicleMessageListActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }


    @Override
    public void onSuccess(Object view, String response) {
        Message message = this.activity.handler.obtainMessage();
        Map map = null;
        try {
            map = this.activity.api.parseResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if ("1".equals(map.get("returnCode").toString())) {
            if (map.get("body") != null) {
                ArrayList messages = (ArrayList) VehicleMessage.parseArrayList(map.get("body"));
                if (type == 0) {
                    message.what = 3;
                } else if (type == 1) {
                    message.what = 4;
                }
                Bundle data = new Bundle();
                // The list travels as a Serializable, so the receiving handler must read it back
                // with getSerializable under this same key.
                data.putSerializable("vehiclemessage_list", messages);
                message.setData(data);
            } else {
                message.what = 5;
            }
        } else {
            message.what = 5;
        }
        this.activity.handler.sendMessage(message);
    }

    @Override
    public void onError(Object view, Exception e) {
        Message message = activity.handler.obtainMessage();
        message.what = 5;
        activity.handler.sendMessage(message);
    }

}
