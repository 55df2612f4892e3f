/*
 * Loads the user's stored identity records for UserInfoAudit1. On a reply that has a body and a
 * returnCode of "1", it replaces personList and sends what 2, and the handler then copies the
 * matching records into the form. The progress dialog is dismissed on both success and error.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.PersonRealInfo;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoAuditPersonRealInfoCallback extends ResponseCallback {
    final UserInfoAudit1 activity;

    UserInfoAuditPersonRealInfoCallback(UserInfoAudit1 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object cookie, String response) {
        try {
            Log.i("MsgSetting", "response == " + response);
            this.activity.progressDialog.dismiss();
            JSONObject jo = new JSONObject(response);
            // returnCode is read with getString, so a numeric 1 also matches as "1". Any other
            // reply is ignored without sending a message.
            if (jo.has("body") && "1".equals(jo.getString("returnCode"))) {
                this.activity.personList = PersonRealInfo.parserPersonRealInfo(jo.getString("body"));
                Message msg = this.activity.handler.obtainMessage();
                msg.what = 2;
                this.activity.handler.sendMessage(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object cookie, Exception e) {
        this.activity.progressDialog.dismiss();
        e.printStackTrace();
    }
}
