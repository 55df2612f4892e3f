/*
 * Click handler that, when the serial and password inputs validate, posts them as the JSON fields
 * yylsh and yymm to the appointment query URL. The reply goes to InquiryResponseCallback.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.view.View;

import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

class InquiryClickListener implements View.OnClickListener {
    final ReservationActivity activity;

    InquiryClickListener(ReservationActivity reservationActivity) {
        this.activity = reservationActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.validateSerialInputs()) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("yylsh", this.activity.serialInput.getText().toString());
                jSONObject.put("yymm", this.activity.passwordInput.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiClient.getInstance().postJson(ApiUrls.getVTAppointmentUrl, jSONObject, new InquiryResponseCallback(this));
        }
    }
}
