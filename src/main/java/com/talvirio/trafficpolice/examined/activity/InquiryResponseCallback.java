/*
 * Handles the reply to the appointment inquiry sent by InquiryClickListener. On a success code it
 * fills an AppointmentQuery from seven top-level reply fields and adds the password the user
 * typed. It then opens ReservationInquiryActivity with the object as the serializable extra
 * "appointmentQuery". Other codes show the server's returnMsg, and any failure shows the
 * data_error string. Both go through ShowInquiryErrorRunnable on the UI thread.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.content.Intent;
import android.os.Bundle;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.carchange.ReservationInquiryActivity;
import com.talvirio.trafficpolice.model.AppointmentQuery;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;
import com.cylalix.wicity.core.Log;

import java.util.Map;

import org.json.JSONObject;

class InquiryResponseCallback extends ResponseCallback {
    /**
     * Reaches the activity through the listener, for its inputs, result handler and message
     * display.
     */
    final InquiryClickListener listener;

    InquiryResponseCallback(InquiryClickListener inquiryClickListener) {
        this.listener = inquiryClickListener;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        Log.i("ABC", "findQuickpayInfo response: " + response);
        try {
            this.listener.activity.resultHandler.obtainMessage();
            Map<String, Object> parseResponse = ApiClient.getInstance().parseResponse(response);
            // Joining the value with "" turns a missing returnCode into "null", which parseInt
            // rejects, so that case reports data_error.
            int returnCode = Integer.parseInt(parseResponse.get("returnCode") + "");
            String returnMsg = (String) parseResponse.get("returnMsg");
            if (EReturnCode._1.getReturnCode() == returnCode) {
                // Fields are read from the top level of the reply; a missing key throws into the
                // catch below, which logs it and shows an error.
                JSONObject jSONObject = new JSONObject(response);
                AppointmentQuery appointmentQuery = new AppointmentQuery();
                appointmentQuery.setReservationNumber(jSONObject.getString("yylsh"));
                appointmentQuery.setBookingSite(jSONObject.getString("zdmc"));
                appointmentQuery.setLicensNumber(jSONObject.getString("hphm"));
                appointmentQuery.setPlateType(jSONObject.getString("hpzl"));
                appointmentQuery.setReservationDate(jSONObject.getString("yyrq"));
                appointmentQuery.setReservationPeriod(jSONObject.getString("yysj"));
                appointmentQuery.setState(jSONObject.getString("yyzt"));
                // The password is read from the activity's input when the reply arrives, not from
                // the reply, so text edited after sending is what gets stored.
                appointmentQuery.setPassword(this.listener.activity.passwordInput.getText().toString());
                Intent intent = new Intent(this.listener.activity, ReservationInquiryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("appointmentQuery", appointmentQuery);
                intent.putExtras(bundle);
                this.listener.activity.startActivity(intent);
                return;
            }
            // This line is only reached for a code other than success, because the success branch
            // returns.
            this.listener.activity.runOnUiThread(new ShowInquiryErrorRunnable(this, returnMsg));
        } catch (Exception e) {
            Log.e("===", "-- " + e.getMessage());
            this.listener.activity.runOnUiThread(new ShowInquiryErrorRunnable(this, this.listener.activity.getResources().getString(R.string.data_error)));
        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        // Transport failures log the exception message and show the same data_error text as parse
        // failures.
        Log.e("===", "-- " + e.getMessage());
        this.listener.activity.runOnUiThread(new ShowInquiryErrorRunnable(this, this.listener.activity.getResources().getString(R.string.data_error)));
    }
}
