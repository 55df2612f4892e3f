/*
 * Parses the activity-list reply for ServiceSaloonActivity with the given ApiClient. It posts the
 * resulting models to the activity's messageHandler as what 8, which fills and starts the banner
 * carousel. Parse failures and transport errors are only printed, and nothing is sent.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;

import com.talvirio.trafficpolice.model.HuoDongInfoModel;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.List;
import java.util.Map;

class HuoDongCallback extends ResponseCallback {
    final ServiceSaloonActivity activity;
    private final ApiClient parser;

    HuoDongCallback(ServiceSaloonActivity activity, ApiClient parser) {
        this.activity = activity;
        this.parser = parser;
    }

    @Override
    public void onSuccess(Object cookie, String response) {
        Map parseObject;
        try {
            parseObject = this.parser.parseToMap(response);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // returnCode is compared through toString, so a numeric 1 and a string "1" both pass. A
        // null body sends nothing.
        if ("1".equals(parseObject.get("returnCode").toString())) {
            Object data = parseObject.get("body");
            if (data != null) {
                List<HuoDongInfoModel> huoDongInfoModelList = HuoDongInfoModel.parseList(data);
                Message msg = this.activity.messageHandler.obtainMessage();
                msg.obj = huoDongInfoModelList;
                msg.what = 8;
                this.activity.messageHandler.sendMessage(msg);
            }
        }
    }

    @Override
    public void onError(Object cookie, Exception e) {
        e.printStackTrace();
    }
}
