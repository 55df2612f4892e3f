/*
 * Loads the list of halls. On a success code it parses the body into hallList and appends each
 * hall's name to unitNames in the same order, so index i in both lists refers to one hall when
 * unitNames starts empty.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.util.Log;

import com.talvirio.trafficpolice.model.HallModel;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

/**
 * 大厅列表获取的回调*
 */
class HallListCallback extends ResponseCallback {

    final HallStyleApplyActivity activity;

    HallListCallback(HallStyleApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        Log.e("APPLY", "===" + response);
        activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            // getInt throws when returnCode is missing; the catch only logs.
            if (json.getInt("returnCode") == EReturnCode._1.getReturnCode()) {
                activity.hallList = HallModel.parserHall(json.getString("body"));
                // Names are appended without clearing, so a second successful reply adds them
                // again.
                for (int i = 0; i < activity.hallList.size(); i++) {
                    activity.unitNames.add(activity.hallList.get(i).getHallName());
                }
            }
        } catch (Exception e) {
            Log.e("Exception", "Exception：" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object tag, Exception response) {
        Log.e("Exception", "Exception：" + response.getMessage());
        activity.progressDialog.dismiss();
    }
}
