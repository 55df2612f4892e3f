/*
 * Loads booking times and the business type for the hall booking screen. On a success code it
 * stores the parsed timeCodes in timeSlots and takes the code and name of the first businessTypes
 * entry. A code other than success and _0 puts returnMsg in pendingText and sends message 3 so the
 * handler shows it; code _0 is ignored.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.CodeDictionary;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取预约时间和业务类型的回调*
 */
class TimeCodeCallback extends ResponseCallback {
    final HallStyleApplyActivity activity;

    TimeCodeCallback(HallStyleApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        Log.e("APPLY", "===2" + response);
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("returnCode") == EReturnCode._1.getReturnCode()) {
                String timeCodes = json.getJSONObject("body").getString(
                    "timeCodes");
                activity.timeSlots = CodeDictionary.parseJsonStringArray(timeCodes);
                // An empty businessTypes array throws here. timeSlots is already set but the
                // business fields keep their old values, and the catch only prints.
                activity.businessTypeCode=json.getJSONObject("body").getJSONArray("businessTypes").getJSONObject(0).getString("businessTypeCode");
                activity.businessTypeName=json.getJSONObject("body").getJSONArray("businessTypes").getJSONObject(0).getString("businessTypeName");

             }else if(json.getInt("returnCode") != EReturnCode._0.getReturnCode()){
                activity.pendingText=json.getString("returnMsg");
                activity.handler.sendEmptyMessage(3);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onError(Object tag, Exception exception) {
        Log.e("exception", exception.getMessage());
    }
}
