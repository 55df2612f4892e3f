/*
 * Handles the reply to the user-info audit submission. On a success return code it copies the form
 * fields and two server values into the activity's reserveInfo and opens ReservationUserInfoAudit2
 * with it. Otherwise it hands returnMsg to the activity's handler, which shows it in a dialog. The
 * progress dialog is closed first on every path.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.util.Log;

import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约提交*
 */
class AuditResponseCallback extends ResponseCallback {

    final GZUserInfoAuditActivity activity;
    private final PersonalInfo info;

    AuditResponseCallback(GZUserInfoAuditActivity activity, PersonalInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onSuccess(Object tag, String json) {
        activity.progressDialog.dismiss();
        Log.i("UserInfo", "response = " + json);
        try {
            JSONObject obj = new JSONObject(json);
            // The body arrives as a JSON string inside the reply, so it is parsed a second time
            // below. A missing RCODE or HKSZD throws JSONException, which is only printed, so the
            // user sees neither the next screen nor an error.
            if (obj.getInt("returnCode") == EReturnCode._1.getReturnCode()) {
                JSONObject body = new JSONObject(obj.getString("body"));
                activity.reserveInfo.setUSERTYPE("3");
                // The ID number is upper-cased, so a trailing lowercase x is sent as X.
                activity.reserveInfo.setSFZH(activity.idNumberInput.getText().toString().toUpperCase());
                activity.reserveInfo.setDWZZJGDM(activity.companyCodeInput.getText().toString());
                activity.reserveInfo.setZWX(activity.chineseSurnameInput.getText().toString());
                activity.reserveInfo.setZWM(activity.chineseGivenNameInput.getText().toString());
                activity.reserveInfo.setRCODE(body.getString("RCODE"));
                activity.reserveInfo.setLXDH(info.getPhoneNum());
                activity.reserveInfo.setHKSZD(body.getString("HKSZD"));
                Intent intent = new Intent(activity.getApplicationContext(), ReservationUserInfoAudit2.class);
                intent.putExtra("info", activity.reserveInfo);
                activity.startActivity(intent);
            } else {
                // selectedType carries the error text to the handler's message 1.
                activity.selectedType=obj.getString("returnMsg");
                activity.handler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        activity.progressDialog.dismiss();
        Log.e("Exception", "Exception：" + e.getMessage());
    }
}
