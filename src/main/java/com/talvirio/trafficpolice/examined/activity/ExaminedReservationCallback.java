/*
 * Handles the reply to an annual-inspection reservation submitted from SMSConfirmationActivity. On
 * a success code it joins the password and serial number into one comma-separated string and sends
 * it as message 1 through the activity's resultHandler. Other codes post a fixed failure text.
 * Parse failures and transport errors post a string resource through postResult.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class ExaminedReservationCallback extends ResponseCallback {
    final SMSConfirmationActivity activity;

    ExaminedReservationCallback(SMSConfirmationActivity sMSConfirmationActivity) {
        this.activity = sMSConfirmationActivity;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        // The response carries the reservation password, so its body is not logged
        Log.i("---", "examinedReservation response received");
        try {
            Message obtainMessage = this.activity.resultHandler.obtainMessage();
            Map<String, Object> parseResponse = ApiClient.getInstance().parseResponse(response);
            int returnCode = Integer.parseInt(parseResponse.get("returnCode") + "");
            if (EReturnCode._1.getReturnCode() == returnCode) {
                obtainMessage.what = 1;
                // The order is password, then serial, so password "123" and serial "S9" give
                // "123,S9". SmsConfirmationHandler splits on the comma and reads index 0 as the
                // password and index 1 as the serial, so a comma inside either value would shift
                // the parts. A missing key makes toString throw, which ends in the catch.
                obtainMessage.obj =
                        parseResponse.get("password").toString() + "," +
                                parseResponse.get("serialNum").toString();
                this.activity.resultHandler.sendMessage(obtainMessage);
                return;
            }
            this.activity.postResult("年审预约登记失败");
        } catch (Exception e) {
            Log.e("===", "--  " + e.getMessage());
            this.activity.postResult(this.activity.getResources().getString(2131165904));
        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        Log.e("===", "-- " + e.getMessage());
        this.activity.postResult(this.activity.getResources().getString(2131165904));
    }
}
