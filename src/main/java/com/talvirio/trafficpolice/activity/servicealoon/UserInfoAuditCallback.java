/*
 * Handles the identity audit reply for the audit screen. It closes the progress dialog and parses
 * the JSON reply. On the success return code, it copies the allowed visa types from yxQZZL into
 * reserveInfo. It then fills the identity fields from the screen inputs, RCODE and HKSZD from the
 * reply, and the phone number from info, and starts ReservationUserInfoAudit2 with reserveInfo. On
 * any other code, it stores returnMsg in selectedType and posts message 1, so the handler shows
 * the dialog.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.util.Log;

import com.talvirio.trafficpolice.model.AllowViseType;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UserInfoAuditCallback extends ResponseCallback {

    final GZNoUserInfoAuditActivity activity;
    private final PersonalInfo info;

    UserInfoAuditCallback(GZNoUserInfoAuditActivity activity, PersonalInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onSuccess(Object response, String successMsg) {
        // The dialog is closed before parsing, so it is gone on every success path, even when
        // parsing fails.
        activity.progressDialog.dismiss();
        Log.e("UserInfo", "response = " + successMsg);
        try {
            JSONObject object = new JSONObject(successMsg);
            int returnCode = object.getInt("returnCode");
            if (returnCode == EReturnCode._1.getReturnCode()) {
                // body is a JSON string inside the reply and is parsed a second time; a missing
                // body throws JSONException.
                JSONObject body = new JSONObject(object.getString("body"));
                JSONArray array = body.optJSONArray("yxQZZL");
                // A missing or empty array leaves whatever yxqzzl list reserveInfo already had.
                if (array == null || array.length() == 0) {

                } else {
                    List<AllowViseType> yxqzzl = new ArrayList<AllowViseType>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object2 = array.optJSONObject(i);
                        // Entries that are not JSON objects are skipped.
                        if (object2 == null) {
                            continue;
                        } else {
                            AllowViseType viseType = new AllowViseType();
                            // optString returns an empty string for a missing key, so absent
                            // fields become "" rather than null.
                            viseType.setCJSY(object2.optString("CJSY"));
                            viseType.setHKGQZZL(object2.optString("HKGQZZL"));
                            viseType.setMACQZZL(object2.optString("MACQZZL"));
                            viseType.setSQLB(object2.optString("SQLB"));
                            viseType.setTogetherGoHKGMAC(object2.optString("togetherGoHKGMAC"));
                            yxqzzl.add(viseType);
                        }
                    }
                    activity.reserveInfo.setYxqzzl(yxqzzl);
                }

                // The ID number is upper-cased, so a trailing "x" is stored as "X".
                activity.reserveInfo.setSFZH(activity.idNumberInput.getText().toString().toUpperCase());
                activity.reserveInfo.setZWX(activity.chineseSurnameInput.getText().toString());
                activity.reserveInfo.setZWM(activity.chineseGivenNameInput.getText().toString());
                activity.reserveInfo.setRCODE(body.optString("RCODE"));

                activity.reserveInfo.setLXDH(info.getPhoneNum());

                // USERTYPE must already be set; for type "19", HKSZD is not taken from the reply.
                if (!activity.reserveInfo.getUSERTYPE().equals("19")) {
                    activity.reserveInfo.setHKSZD(body.optString("HKSZD"));
                }

                Intent i = new Intent(activity.getApplicationContext(), ReservationUserInfoAudit2.class);
                // reserveInfo travels as an intent extra, so it is Serializable or Parcelable.
                i.putExtra("info", activity.reserveInfo);
                activity.startActivity(i);
            } else {
                // A missing returnMsg throws before message 1 is sent, so no dialog appears.
                activity.selectedType = object.getString("returnMsg");
                activity.handler.sendEmptyMessage(1);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object response, Exception e) {
        // A request error closes the dialog and logs the exception without telling the user.
        activity.progressDialog.dismiss();
        Log.e("Exception", "Exception：" + e.getMessage());
    }
}
