/*
 * Parses the event-list response and reports to the activity's handler: code 3 with the parsed
 * ActionInfo list in msg.obj when the body exists and returnCode is the string "1", otherwise code
 * 4. JSON errors, other exceptions and transport errors also end as 4, so each call sends one
 * message.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.ActionInfo;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class ActionListCallback extends ResponseCallback {
    final CityTrafficActivity activity;

    ActionListCallback(final CityTrafficActivity enclosingInstance) {
        activity = enclosingInstance;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        Log.e("testTestActivity", response);
        // Obtained before parsing so every branch, including both catch blocks, fills and sends
        // this same message.
        Message msg = activity.handler.obtainMessage();
        try {
            JSONObject jsonBody = new JSONObject(response);

            // Both conditions must hold; a "1" code without a body key still sends 4.
            if (jsonBody.has("body")
                    && "1".equals(jsonBody.getString("returnCode"))) {
                List<ActionInfo> eventList = ActionInfo.parseArray(jsonBody.get("body"));
                msg.what = 3;
                msg.obj = eventList;
            } else {
                Log.i("CityTrafficActivity", "获取事件出错");
                msg.what = 4;
            }
        } catch (JSONException e) {
            Log.e("CityTrafficActivity", "fetchAllCamera() Exception: " + e.getMessage());
            msg.what = 4;
        } catch (Exception e) {
            Log.e("CityTrafficActivity", "fetchAllCamera() Exception: " + e.getMessage());
            msg.what = 4;
        }
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onError(Object tag, Exception exception) {
        // Transport errors are reported to the handler as code 4.
        Log.e("testTestActivity", exception.toString());
        activity.handler.sendEmptyMessage(4);
    }
}
