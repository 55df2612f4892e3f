/*
 * Forwards the electronic-eye list response: returnCode "1" sends 100 with the unparsed body in
 * msg.obj, while other codes, parse errors and transport errors send 101. Parsing the body is left
 * to whoever receives message 100.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class ElecEyeListCallback extends ResponseCallback {
    final CityTrafficActivity activity;
    private final ApiClient jsonParser;

    ElecEyeListCallback(final CityTrafficActivity enclosingInstance, ApiClient apiClient) {
        this.activity = enclosingInstance;
        this.jsonParser = apiClient;
    }

    @Override
    public void onSuccess(Object obj, String response) {
        Log.e("===", "电子眼列表： " + response);
        try {
            // A missing returnCode makes toString throw, which the catch turns into 101.
            Map<String, Object> resultMap = this.jsonParser.parseToMap(response);
            if ("1".equals(resultMap.get("returnCode").toString())) {
                Message msg = this.activity.handler.obtainMessage();
                msg.what = 100;
                msg.obj = resultMap.get("body");
                this.activity.handler.sendMessage(msg);
                return;
            } else {
                this.activity.handler.sendEmptyMessage(101);
                return;
            }
        } catch (Exception e) {
            this.activity.handler.sendEmptyMessage(101);
        }
    }

    @Override
    public void onError(Object obj, Exception exception) {
        Log.e("===", "电子眼列表失败： " + exception.getMessage());
        this.activity.handler.sendEmptyMessage(101);
    }
}
