/*
 * Response callback for the reservation-date request on InspectionstationActivity. On a success
 * return code it deserializes the "dates" entry with Gson into a List<AppointmentDate> and sends
 * it to messageHandler as message 4; when that key is absent it sends message 2. A failing return
 * code shows the server's returnMsg, while parse failures and request errors show data_error.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.lang.reflect.Type;
import java.util.Map;

class ReservationDateCallback extends ResponseCallback {
	final InspectionstationActivity activity;

	ReservationDateCallback(InspectionstationActivity inspectionstationactivity) {
    	this.activity = inspectionstationactivity;
    }

    @Override
    public void onSuccess(Object tag, String result) {
        Log.i("===", "findReservationDate response: " + result);
        try {
            // The message is obtained up front but is only sent on a success code.
            Message message = activity.messageHandler.obtainMessage();
            Map response = ApiClient.getInstance()
                    .parseJson(result);
            String code = response.get("returnCode").toString();
            int returnCode = Integer.parseInt(code);
            if (EReturnCode._1.getReturnCode() == returnCode) {
                if (response.containsKey("dates")) {
                    message.what = 4;
                    // The entry is turned back into a string with toString and parsed again. The
                    // AppointmentDateListToken subclass supplies the full generic type, since
                    // List.class alone would lose the element type.
                    String dates = response.get("dates").toString();
                    Gson gson = new Gson();
                    Type countryListType = new AppointmentDateListToken(this).getType();
                    message.obj = gson.fromJson(dates,
                            countryListType);
                } else {
                    message.what = 2;
                }
                activity.messageHandler.sendMessage(message);
            } else {
                activity.showMessage(response.get("returnMsg"));
            }
        } catch (Exception e) {
            Log.e("===", "--  " + e.getMessage());
            activity.showMessage(activity.getResources().getString(
                    R.string.data_error));
        }
    }

    @Override
    public void onError(Object tag, Exception exception) {
        Log.e("===", "-- " + exception.getMessage());
        activity.showMessage(activity.getResources().getString(R.string.data_error));
    }
}
