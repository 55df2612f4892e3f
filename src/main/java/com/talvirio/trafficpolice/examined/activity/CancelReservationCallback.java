/*
 * Handles the reply to a reservation cancellation. A success code sends message 2 to the
 * activity's resultHandler. A different code posts a fixed cancel-failure text through postResult.
 * A parse failure or transport error posts a string resource read from the activity.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.os.Message;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;
import com.cylalix.wicity.core.Log;

class CancelReservationCallback extends ResponseCallback {
    final ReservationActivity activity;

    CancelReservationCallback(ReservationActivity reservationActivity) {
        this.activity = reservationActivity;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        Log.i("ABC", "findQuickpayInfo response: " + response);
        try {
            Message obtainMessage = this.activity.resultHandler.obtainMessage();
            // A missing returnCode turns into the text "null", which fails to parse and falls to
            // the catch.
            int returnCode = Integer.parseInt(ApiClient.getInstance().parseResponse(response).get("returnCode") + "");
            if (EReturnCode._1.getReturnCode() == returnCode) {
                // Code 2 is the case that ReservationHandler handles by showing the hint dialog
                // and reporting a user action.
                obtainMessage.what = 2;
                this.activity.resultHandler.sendMessage(obtainMessage);
            } else {
                this.activity.postResult("取消失败！");
            }
        } catch (Exception e) {
            Log.e("===", "-- " + e.getMessage());
            this.activity.postResult(this.activity.getResources().getString(2131165904));
        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        Log.e("===", "-- " + e.getMessage());
        this.activity.postResult(this.activity.getResources().getString(2131165904));
    }
}
