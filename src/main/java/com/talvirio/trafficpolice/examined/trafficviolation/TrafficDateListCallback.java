/*
 * Processes the reply to the appointment date request for the date picker. A parsed reply with
 * returnCode "1" and a body becomes a list of TrafficViolationDate entries, minus those whose zt
 * is "0". That list goes to the activity's handler as what 1 under "traffic_list". Network errors
 * send what 2, like the other failures.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.os.Bundle;
import android.os.Message;

import com.talvirio.trafficpolice.model.TrafficViolationDate;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;

/**
 * 车辆违章预约日期列表回调
 *
 * @FileName TrafficDateListCallback.java
 * @ClassName TrafficDateListCallback
 */
class TrafficDateListCallback extends ResponseCallback {
    /**
     * 当前Activity引用
     */
    final TrafficViolationOrderDateActivity dateActivity;

    TrafficDateListCallback(TrafficViolationOrderDateActivity dateActivity) {
        this.dateActivity = dateActivity;
    }

    /**
     * Only returnCode "1" with a non-null body posts what 1. Every other reply posts what 2. A
     * reply that fails to parse also posts what 2, so the screen shows the same message as for an
     * empty reply.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object cookie, String response) {
        Message message = dateActivity.handler.obtainMessage();
        Map<String, Object> responseMap;
        try {
            responseMap = ApiClient.getInstance().parseResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
            message.what = 2;
            dateActivity.handler.sendMessage(message);
            return;
        }

        // returnCode goes through toString before the comparison, so a numeric 1 also counts as
        // success.
        if ("1".equals(responseMap.get("returnCode").toString())) {
            if (responseMap.get("body") != null) {
                ArrayList<TrafficViolationDate> trafficList = (ArrayList<TrafficViolationDate>) TrafficViolationDate.parseArrayList(responseMap.get("body"));
                // After remove(i) the next entry shifts into slot i, and i-- makes the loop check
                // it. For example, with zt values "0", "0", "1", both leading entries are removed
                // and only the "1" entry stays.
                for (int i = 0; i < trafficList.size(); i++) {
                    //移除状态为"0"的日期
                    if (trafficList.get(i).getZt().equals("0")) {
                        trafficList.remove(i);
                        i--;
                    }
                }
                // what 1 is sent even when filtering empties the list, so the receiver can get an
                // empty list.
                message.what = 1;
                Bundle data = new Bundle();
                data.putSerializable("traffic_list", trafficList);
                message.setData(data);
            } else {
                message.what = 2;
            }
        } else {
            message.what = 2;
        }

        dateActivity.handler.sendMessage(message);
    }

    @Override
    public void onError(Object error, Exception e) {
        Message message = dateActivity.handler.obtainMessage();
        message.what = 2;
        dateActivity.handler.sendMessage(message);
    }

}
