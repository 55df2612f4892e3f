/*
 * Sends an appointment-withdrawal request off the UI thread and reports the outcome on it. The
 * background step returns the raw response or one of two sentinels: "-2" once it has already asked
 * the activity to resend with the same counter, and "-1" once the counter is spent. The UI step
 * ignores "-2" and shows a timeout for "-1" or null. Otherwise it reads returnCode and shows
 * either the server message or the success dialog, then closes the progress dialog.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

class CancelSubscribeTask extends AsyncTask<Void, Void, String> {
    private final JSONObject requestData;
    private final AtomicInteger retryCounter;
    final CancelSubscribeActivity activity;

    CancelSubscribeTask(CancelSubscribeActivity activity, JSONObject requestData, AtomicInteger retryCounter) {
        this.activity = activity;
        this.requestData = requestData;
        this.retryCounter = retryCounter;
    }

    @Override
    protected String doInBackground(Void... params) {
        return sendCancelRequest(params);
    }

    @Override
    protected void onPostExecute(String response) {
        handleCancelResponse(response);
    }

    protected String sendCancelRequest(Void... params) {
        String responseJson;
        try {
            String url = ApiUrls.withdrawAppointmentUrl;
            responseJson = ApiClient.getInstance().request(url, requestData);
        } catch (Exception e) {
            // The counter is shared across resends, so from 3 the third failure in a row reaches 0
            // and gives up instead of resending.
            if (retryCounter.decrementAndGet() <= 0) {
                e.printStackTrace();
                return "-1";
            }
            activity.cancelSubscribe(requestData, retryCounter);
            return "-2";
        }
        return responseJson;
    }

    protected void handleCancelResponse(String responseJson) {
        System.out.println("response->" + responseJson);
        Log.d("response->", responseJson);
        // This return sits outside the try, so the finally block does not run and the progress
        // dialog stays up for the resent request.
        if ("-2".equals(responseJson)) {
            return;
        }
        try {
            if (responseJson == null || "-1".equals(responseJson)) {
                activity.showMessage(activity.getString(R.string.request_timeout));
                return;
            }
            Map<String, Object> dataMap = ApiClient.getInstance().toMap(responseJson);
            if (!"1".equals(dataMap.get("returnCode").toString())) {
                activity.showMessage(dataMap.get("returnMsg") == null ? activity.getResources().getString(R.string.request_timeout) : dataMap.get("returnMsg"));
                // Thrown only to skip the success dialog; the catch logs it and the finally closes
                // the progress dialog.
                throw new RuntimeException("===取消预约信息：请求失败");
            }
            activity.showSuccessDialog();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        }
    }
}
