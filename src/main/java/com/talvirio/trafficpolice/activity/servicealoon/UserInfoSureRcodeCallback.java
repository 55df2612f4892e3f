/*
 * Handles the RCODE lookup that comes before submitting exit information for UserInfoSureActivity.
 * On success, it writes the RCODE into exitInfo and calls submitExitInfo. Otherwise, it closes the
 * loading dialog and reports the failure through handler what 2.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoSureRcodeCallback extends ResponseCallback {
    final UserInfoSureActivity activity;

    UserInfoSureRcodeCallback(UserInfoSureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object cookie, String response) {
        Log.i("UserInfo", "response = " + response);
        try {
            JSONObject jo = new JSONObject(response);
            // Codes 1 and 2 both store the returned RCODE and go on to submitExitInfo, whose answer
            // dismisses the loading dialog; a refusal dismisses it here.
            if (jo.getInt("returnCode") == EReturnCode._1.getReturnCode() || jo.getInt("returnCode") == EReturnCode._2.getReturnCode()) {
                JSONObject jsonObject2 = new JSONObject(jo.getString("body"));
                this.activity.exitInfo.setRCODE(jsonObject2.getString("RCODE"));
                this.activity.submitExitInfo();
                return;
            }
            this.activity.loadingDialog.dismiss();
            // orderId doubles as the failure text here, and the what 2 dialog shows it as the
            // reason.
            this.activity.orderId = jo.getString("returnMsg");
            this.activity.handler.sendEmptyMessage(2);
        } catch (JSONException e) {
            this.activity.loadingDialog.dismiss();
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object cookie, Exception e) {
        // A transport error only closes the dialog and logs it, so no failure dialog appears.
        this.activity.loadingDialog.dismiss();
        Log.e("Exception", "Exception：" + e.getMessage());
    }
}
