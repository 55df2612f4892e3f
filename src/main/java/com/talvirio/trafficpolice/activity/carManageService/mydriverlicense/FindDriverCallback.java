/*
 * Handles the reply to the driver-license lookup. On the success returnCode it parses the whole
 * response into a DriveLicenseModel, posts it to the handler as code 0 to build the rows, and then
 * calls loadViolations. Otherwise it passes an error text to postMessage: the server's returnMsg
 * when present, and the try_later string in every other failure.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.DriveLicenseModel;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class FindDriverCallback extends ResponseCallback {
    final ActivityDriverLicenseInfo activity;

    FindDriverCallback(ActivityDriverLicenseInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        Log.i("===", "findDriver response: " + response);

        try {
            Map map = this.activity.requestManager.parseMap(response);
            int statusCode = Integer.parseInt(new StringBuilder(String.valueOf(map.get("returnCode"))).toString());
            if (EReturnCode._1.getReturnCode() == statusCode) {
                Message msg = this.activity.handler.obtainMessage();
                msg.what = 0;
                // The model is parsed from the raw response string, not from the map, so
                // DriveLicenseModel.parseObject reads the full reply.
                msg.obj = DriveLicenseModel.parseObject(response);
                this.activity.handler.sendMessage(msg);

                // Code 0 is queued before the violation load starts, and the load is started only
                // on success.
                this.activity.loadViolations();
            } else {
                this.activity.postMessage(map.get("returnMsg") == null ? this.activity.getResources().getString(R.string.try_later) : map.get("returnMsg"));
            }
        } catch (Exception e) {
            Log.e("===", "加载我的驾驶证失败： " + e.getMessage());
            this.activity.postMessage(this.activity.getResources().getString(R.string.try_later));
        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        Log.e("===", "加载我的驾驶证： " + e.getMessage());
        this.activity.postMessage(this.activity.getResources().getString(R.string.try_later));
    }
}
