/*
 * Loads the user's real-name details. When the reply has a body and returnCode reads "1", the
 * parsed PersonRealInfo is stored in the activity's realInfos field. A bare message with code
 * 21576 then tells the handler to read it. Replies without a body, other codes and errors are only
 * logged.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.PersonRealInfo;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class PersonRealInfoCallback extends ResponseCallback {
    final PersonalMessagerActivity activity;

    PersonRealInfoCallback(PersonalMessagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, String respne) {
        try {
            Log.i("Personal", "======respne" + respne);
            JSONObject obj = new JSONObject(respne);
            if(obj.has("body")){
                if("1".equals(obj.getString("returnCode"))){
                    //设置model
                    activity.realInfos = PersonRealInfo.parserPersonRealInfo(obj.getString("body"));
                    Message msg = activity.messageHandler.obtainMessage();
                    msg.what = 21576;
                    activity.messageHandler.sendMessage(msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        e.printStackTrace();
    }
}
