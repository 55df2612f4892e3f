/*
 * Turns the server reply for AdministrationActivity into a message on the activity's handler. A
 * what 3 message carries the parsed list under "info2", and a what 0 message carries an error text
 * under "error". Both the success and error paths dismiss progressDialog, so the activity must
 * show it before making the request.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.empty.AdmubustratonSLHInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AdministrationCallback extends ResponseCallback {
    final AdministrationActivity activity;

    AdministrationCallback(AdministrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object cookie, String response) {
        try {
            this.activity.progressDialog.dismiss();
            JSONObject jo = new JSONObject(response);
            // Only the success return code counts; any other code forwards the server's returnMsg
            // as the error. A missing key or a malformed reply raises JSONException, which is
            // handled below with the generic request_fail text.
            if (jo.getInt("returnCode") == EReturnCode._1.getReturnCode()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("info2", AdmubustratonSLHInfo.parseArrayList(jo.getString("body")));
                Message msg = this.activity.handler.obtainMessage(3);
                msg.setData(bundle);
                this.activity.handler.sendMessage(msg);
                return;
            }
            Bundle bundle2 = new Bundle();
            bundle2.putString("error", jo.getString("returnMsg"));
            Message msg2 = this.activity.handler.obtainMessage(0);
            msg2.setData(bundle2);
            this.activity.handler.sendMessage(msg2);
        } catch (JSONException e) {
            e.printStackTrace();
            Bundle bundle3 = new Bundle();
            bundle3.putString("error", this.activity.getString(R.string.request_fail));
            Message msg3 = this.activity.handler.obtainMessage(0);
            msg3.setData(bundle3);
            this.activity.handler.sendMessage(msg3);
        }
    }

    @Override
    public void onError(Object cookie, Exception e) {
        this.activity.progressDialog.dismiss();
        Log.e("Exception", "Exception：" + e.getMessage());
    }
}
