/*
 * Handles the application-check reply for UserInfoAudit1. Return code 1 opens the audit page with
 * the returned RCODE and togetherGoHKGMAC and no message, and code 2 does the same but also passes
 * returnMsg. Any other code stores returnMsg in remark and sends what 1, which makes the handler
 * show it in a dialog.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoAuditCheckApplyCallback extends ResponseCallback {
    final UserInfoAudit1 activity;

    UserInfoAuditCheckApplyCallback(UserInfoAudit1 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object cookie, String response) {
        this.activity.progressDialog.dismiss();
        Log.i("UserInfo", "response = " + response);
        try {
            JSONObject jo = new JSONObject(response);
            if (jo.getInt("returnCode") == EReturnCode._1.getReturnCode()) {
                // body is itself a JSON string, so it is parsed a second time. A missing key
                // throws JSONException, which is only printed and leaves the screen unchanged.
                JSONObject jsonObject2 = new JSONObject(jo.getString("body"));
                this.activity.openAuditPage(null, jsonObject2.getString("RCODE"), jsonObject2.getString("togetherGoHKGMAC"));
            } else if (jo.getInt("returnCode") == EReturnCode._2.getReturnCode()) {
                JSONObject jsonObject3 = new JSONObject(jo.getString("body"));
                this.activity.openAuditPage(jo.getString("returnMsg"), jsonObject3.getString("RCODE"), jsonObject3.getString("togetherGoHKGMAC"));
            } else {
                this.activity.remark = jo.getString("returnMsg");
                this.activity.handler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object cookie, Exception e) {
        this.activity.progressDialog.dismiss();
        Log.e("Exception", "Exception：" + e.getMessage());
    }
}
