/*
 * Handles the reply to the appointment time slot request. A parsed reply with returnCode "1" and a
 * non-null body becomes TrafficViolationTime entries, sent to the time picker's handler as what 1
 * under "traffic_list". Every other outcome, including onError, sends what 2.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.os.Bundle;
import android.os.Message;

import com.talvirio.trafficpolice.model.TrafficViolationTime;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;

/**
 * 车辆违章预约时间列表回调
 *
 * @FileName TrafficTimeListCallback.java
 * @ClassName TrafficTimeListCallback
 */
class TrafficTimeListCallback extends ResponseCallback {
    /**
     * 当前Activity引用
     */
    final TrafficViolationOrderTimeActivity timeActivity;

    TrafficTimeListCallback(TrafficViolationOrderTimeActivity timeActivity) {
        this.timeActivity = timeActivity;
    }

    /**
     * Unlike the date callback, entries are not filtered and all of them are passed on. A reply
     * that fails to parse also sends what 2.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object cookie, String response) {
        // The message is obtained from the activity's handler, so sendMessage delivers it there.
        // onSuccess sends exactly one message on every path that returns normally.
        Message message = timeActivity.handler.obtainMessage();
        Map<String, Object> responseMap;
        try {
            responseMap = ApiClient.getInstance().parseResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
            message.what = 2;
            timeActivity.handler.sendMessage(message);
            return;
        }

        // returnCode goes through toString before the comparison, so a numeric 1 also counts as
        // success.
        if ("1".equals(responseMap.get("returnCode").toString())) {
            if (responseMap.get("body") != null) {
                ArrayList<TrafficViolationTime> trafficList = (ArrayList<TrafficViolationTime>) TrafficViolationTime.parseArrayList(responseMap.get("body"));
                message.what = 1;
                Bundle data = new Bundle();
                // This key is the one TrafficTimeListHandler reads.
                data.putSerializable("traffic_list", trafficList);
                message.setData(data);
            } else {
                message.what = 2;
            }
        } else {
            message.what = 2;
        }

        timeActivity.handler.sendMessage(message);
    }

    @Override
    public void onError(Object error, Exception e) {
        Message message = timeActivity.handler.obtainMessage();
        message.what = 2;
        timeActivity.handler.sendMessage(message);
    }

}
