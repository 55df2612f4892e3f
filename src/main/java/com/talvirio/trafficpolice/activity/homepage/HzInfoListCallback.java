/*
 * Reads a reply with org.json directly instead of through the activity's request client. On the
 * success code it parses the body string into an AdmubustratonQueryInfo. It puts that object in a
 * Bundle under "info" and posts it to the personal-info activity's handler with the fixed code
 * 345225.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.empty.AdmubustratonQueryInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class HzInfoListCallback extends ResponseCallback {
    final PersonalMessagerActivity activity;

    HzInfoListCallback(PersonalMessagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, String message) {
        try {
            Log.i("======", "queryHz response = " + message);
            JSONObject json = new JSONObject(message);
            // getInt throws JSONException if returnCode is absent or not numeric. That, and a
            // missing body or returnMsg, ends in the catch, which only prints the trace.
            if (json.getInt("returnCode") == EReturnCode._1.getReturnCode()) {
                Bundle bundle = new Bundle();
                AdmubustratonQueryInfo infoList = AdmubustratonQueryInfo.parseArrayList(json.getString("body"));
                bundle.putSerializable("info", infoList);
                Message msg = activity.messageHandler.obtainMessage(345225);
                msg.setData(bundle);
                activity.messageHandler.sendMessage(msg);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("error", json.getString("returnMsg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        Log.e("Exception", "Exception：" + e.getMessage());
    }
}
