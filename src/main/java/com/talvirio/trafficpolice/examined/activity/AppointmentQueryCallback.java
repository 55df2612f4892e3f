/*
 * Handles the reply to an appointment query started from ReservationClickListener. On a success
 * code it copies eight fields from the reply's body into an AppointmentQueryModel. It then opens
 * AppointmentQueryActivity with that model as the serializable extra "appointmentQueryModel". Any
 * other code shows the server's returnMsg, and a parse failure or transport error shows the
 * data_error string. Both kinds of message go through ShowMessageRunnable on the UI thread of the
 * listener's activity.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.content.Intent;
import android.os.Bundle;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.trafficviolation.AppointmentQueryActivity;
import com.talvirio.trafficpolice.model.AppointmentQueryModel;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;
import com.cylalix.wicity.core.Log;

import java.util.Map;

import org.json.JSONObject;

class AppointmentQueryCallback extends ResponseCallback {
    /**
     * Gives access to the listener's activity, which owns the result handler, starts the next
     * screen and shows messages.
     */
    final ReservationClickListener outer;

    AppointmentQueryCallback(ReservationClickListener reservationClickListener) {
        this.outer = reservationClickListener;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        // The response carries the appointment password, so its body is not logged
        Log.i("ABC", "findQuickpayInfo response received");
        try {
            this.outer.activity.resultHandler.obtainMessage();
            Map<String, Object> parseResponse = ApiClient.getInstance().parseResponse(response);
            // The value is joined to an empty string before parsing. A missing returnCode
            // therefore becomes the text "null", Integer.parseInt throws, and control lands in the
            // catch. A value such as 1 parses as 1.
            int returnCode = Integer.parseInt(parseResponse.get("returnCode") + "");
            // A returnMsg that is not a String makes this cast throw, which also ends in the
            // catch.
            String returnMsg = (String) parseResponse.get("returnMsg");
            if (EReturnCode._1.getReturnCode() == returnCode) {
                // Fields sit under "body"; any missing key throws JSONException, so the catch logs
                // it, shows an error and no screen opens.
                JSONObject jSONObject = new JSONObject(response).getJSONObject("body");
                AppointmentQueryModel appointmentQueryModel = new AppointmentQueryModel();
                appointmentQueryModel.setReservationNumber(jSONObject.getString("appointment_no"));
                appointmentQueryModel.setBookingBusiness(jSONObject.getString("biztype"));
                appointmentQueryModel.setLicensePlateNumber(jSONObject.getString("plate"));
                appointmentQueryModel.setReservationTeam(jSONObject.getString("name"));
                appointmentQueryModel.setAppointmentDate(jSONObject.getString("appointment_date"));
                appointmentQueryModel.setAppointmentTime(jSONObject.getString("booking_time"));
                appointmentQueryModel.setState(jSONObject.getString("status"));
                appointmentQueryModel.setPassword(jSONObject.getString("appointment_pwd"));
                Intent intent = new Intent(this.outer.activity, AppointmentQueryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("appointmentQueryModel", appointmentQueryModel);
                intent.putExtras(bundle);
                this.outer.activity.startActivity(intent);
            } else {
                // The message goes through runOnUiThread, so showMessage runs on the main thread
                // whatever thread delivered the reply.
                this.outer.activity.runOnUiThread(new ShowMessageRunnable(this, returnMsg));
            }
        } catch (Exception e) {
            Log.e("===", "-- " + e.getMessage());
            this.outer.activity.runOnUiThread(new ShowMessageRunnable(this, this.outer.activity.getResources().getString(R.string.data_error)));
        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        Log.e("===", "-- " + e.getMessage());
        this.outer.activity.runOnUiThread(new ShowMessageRunnable(this, this.outer.activity.getResources().getString(R.string.data_error)));
    }
}
