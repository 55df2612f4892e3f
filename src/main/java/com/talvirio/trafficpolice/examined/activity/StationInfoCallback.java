/*
 * Handles the station info response for InspectionstationActivity. The body is parsed into a map.
 * When returnCode equals EReturnCode._1, the stationInfos JSON is turned into a list by Gson and
 * sent to the activity's messageHandler with what = 1, or with what = 2 if the key is absent. Any
 * other code shows returnMsg, while parse failures and transport errors show the
 * service-unavailable text.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class StationInfoCallback extends ResponseCallback {
    final InspectionstationActivity activity;

    StationInfoCallback(InspectionstationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object rawObject, String responseBody) {
        Log.i("===", "findStationInfo response: " + responseBody);
        try {
            Message msg = activity.messageHandler.obtainMessage();
            Map result = ApiClient.getInstance().parseResponse(responseBody);
            // Concatenating with an empty string turns a numeric or null value into text before
            // parsing. A missing code becomes "null", which fails to parse and ends up in the
            // outer catch.
            int code = Integer.parseInt("" + result.get("returnCode"));
            if (EReturnCode._1.getReturnCode() == code) {
                try {
                    if (result.containsKey("stationInfos")) {
                        msg.what = 1;

                        String jsonStr = result.get("stationInfos").toString();
                        msg.obj = new Gson().fromJson(jsonStr, new StationInfoListType(this).getType());
                    } else {
                        msg.what = 2; // 尚无数据
                    }
                    activity.messageHandler.sendMessage(msg);
                } catch (Exception e) {
                    activity.showMessage("获取失败！");
                    e.printStackTrace();
                }
            } else {
                activity.showMessage(result.get("returnMsg"));
            }
        } catch (Exception e) {
            Log.e("===", "--  " + e.getMessage());
            activity.showMessage(activity.getResources().getString(R.string.service_unavailable));
        }

    }

    @Override
    public void onError(Object rawObject, Exception exception) {
        Log.e("===", "-- " + exception.getMessage());
        activity.showMessage(activity.getResources().getString(R.string.service_unavailable));
    }
}
