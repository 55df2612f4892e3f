/*
 * Asks getAvailableVehOfficeUrl for offices and passes a good reply to showSubstations. A failed
 * request with retries left calls executeSubmit with the same body and counter from the background
 * thread and returns "-2". That path exits before the try, so progressDialog is left alone. Every
 * other outcome reaches the finally, which closes the dialog when it is showing.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.os.AsyncTask;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

/**
 * 查询网点
 */
class FetchBranchTask extends AsyncTask<Void, Void, String> {
    private final JSONObject requestBody;
    /**
     * One counter is shared across all retries started through executeSubmit.
     */
    private final AtomicInteger retryCounter;
    final CarChangeReservationAddressActivity activity;

    FetchBranchTask(CarChangeReservationAddressActivity activity, JSONObject body, AtomicInteger retryCounter) {
        this.activity = activity;
        this.requestBody = body;
        this.retryCounter = retryCounter;
    }

    protected String requestInBackground(Void... voids) {
        String url;
        url = ApiUrls.getAvailableVehOfficeUrl;
        try {
            ApiClient httpClient = ApiClient.getInstance();
            return httpClient.request(url, requestBody);
        } catch (Exception exception) {
            // The counter drops before the comparison. With 3, the third failure reaches 0 and
            // returns "-1".
            if (retryCounter.decrementAndGet() <= 0) {
                exception.printStackTrace();
                return "-1";
            } else {
                activity.executeSubmit(requestBody, retryCounter);
                return "-2";
            }
        }
    }

    protected void handleResponse(String response) {
        System.out.println("response->" + response);
        Log.d("response->", response);
        if ("-2".equals(response)) {
            // 等待重试，不作处理

            return;
        }
        try {
            // This return still runs the finally, so the dialog is closed after the message.
            if (response == null || "-1".equals(response)) {
                activity.showMessage(activity.getString(R.string.response_error));
                return;
            }

            ApiClient client = ApiClient.getInstance();
            Map parsed = client.parseResponse(response);
            // A missing returnCode throws here, and the catch shows the generic message.
            if (!"1".equals(parsed.get("returnCode").toString())) {
                activity.showMessage(parsed.get("returnMsg") == null ? activity.getResources().getString(R.string
                        .response_error) : parsed.get("returnMsg"));

                // The message is already shown, and the finally closes the dialog.
                return;
            }

            Object body = parsed.get("body");
            // A success reply with no body is treated like any other error.
            if (body == null) {
                throw new RuntimeException("===获取分局：no body");
            }

            // The raw reply is passed, and parsing it is left to the activity.
            activity.showSubstations(response);
        } catch (Exception exception) {
            // Catches a missing returnCode, a missing body, a parse failure and any error thrown
            // by showSubstations.
            exception.printStackTrace();
            activity.showMessage(activity.getString(R.string.response_error));
        } finally {
            // Runs for every path inside the try, including the early returns.
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        }

    }

    @Override
    protected String doInBackground(Void... voids) {
        return requestInBackground(voids);
    }


    @Override
    protected void onPostExecute(String response) {
        handleResponse(response);
    }
}
