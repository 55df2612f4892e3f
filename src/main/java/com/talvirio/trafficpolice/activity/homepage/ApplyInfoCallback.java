/*
 * Turns the business-progress list response into a message for the personal page. The response is
 * parsed with the activity's request client. Only when returnCode equals EReturnCode._1 is message
 * 21573, carrying the body, posted to the activity's message handler, where the progress sections
 * are built. Other codes are ignored, and parse or network errors are only logged.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class ApplyInfoCallback extends ResponseCallback {
    final PersonalMessagerActivity activity;

    ApplyInfoCallback(PersonalMessagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        Log.i("===", "findApplyInfoList response: " + response);
        try {
            Map<String, Object> hashMap = this.activity.requestClient.parseResponse(response);

            // Concatenating with "" turns a missing returnCode into "null", so parseInt throws and
            // control lands in the catch below.
            int returnCode = Integer.parseInt("" + hashMap.get("returnCode"));
            if (EReturnCode._1.getReturnCode() == returnCode) {
                Message msgObject = this.activity.messageHandler.obtainMessage();
                msgObject.what = 21573;
                msgObject.obj = hashMap.get("body");
                this.activity.messageHandler.sendMessage(msgObject);
            }
        } catch (Exception e) {
            Log.e("===", "加载业务办理进度失败：" + e.getMessage());
        }
    }

    @Override
    public void onError(Object tag, Exception error) {
        Log.e("===", "加载业务办理进度失败："+ error.getMessage());
    }
}
