/*
 * Loads person details for the query screen: a response carrying a body and returnCode "1" is
 * parsed into activity.personList and message 16 is sent. Any other response sends nothing and a
 * JSONException is only printed, so the handler hears only of success.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;

import com.talvirio.trafficpolice.model.PersonRealInfo;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 执行网络请求的回调，在其中解析网络请求结果，
 * 并通过Message发送处理结果
 * <p/>
 * Message的标识如下：
 * 16:    获取人员信息成功
 */
class AdministrationQueryPersonRealInfoCallback extends ResponseCallback {
    final AdministrationQueryActivity activity;

    AdministrationQueryPersonRealInfoCallback(final AdministrationQueryActivity enclosingInstance) {
        this.activity = enclosingInstance;
    }

    @Override
    public void onSuccess(Object tag, String response) {

        try {
            // Inside the try but before parsing, so the dialog closes whatever the parse outcome.
            activity.progressDialog.dismiss();
            JSONObject jsonBody = new JSONObject(response);

            if (jsonBody.has("body") && "1".equals(jsonBody.getString("returnCode"))) {
                // personList is set before message 16 is sent, so the handler reads the new list.
                activity.personList = PersonRealInfo.parserPersonRealInfo(jsonBody.getString("body"));
                Message msg1 = activity.handler.obtainMessage();
                msg1.what = 16;
                activity.handler.sendMessage(msg1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object tag, Exception exception) {
        activity.progressDialog.dismiss();
        exception.printStackTrace();
    }
}
