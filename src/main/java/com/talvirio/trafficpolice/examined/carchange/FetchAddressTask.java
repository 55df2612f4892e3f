/*
 * Requests available dates from getAvailableDatesUrl for CarChangeReservationAddressActivity. On a
 * good reply, it stores the reply, lets the activity parse it, and preselects entry 0 of
 * dateDialog. A failed request with retries left calls executeRequest again from the background
 * thread and returns "-2". When the counter reaches 0, it returns "-1". There is no finally. Each
 * failure path closes progressDialog itself if it is showing, and the success path leaves it as it
 * is.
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
 * 获取时间
 */
class FetchAddressTask extends AsyncTask<Void, Void, String> {
    private final JSONObject requestBody;
    /**
     * Shared with the retries started through executeRequest, and lowered once for each failed
     * request.
     */
    private final AtomicInteger retryCounter;
    final CarChangeReservationAddressActivity activity;

    FetchAddressTask(CarChangeReservationAddressActivity activity, JSONObject body, AtomicInteger retryCounter) {
        this.activity = activity;
        this.requestBody = body;
        this.retryCounter = retryCounter;
    }

    protected String requestInBackground(Void... voids) {
        String url;
        url = ApiUrls.getAvailableDatesUrl;
        try {
            ApiClient httpClient = ApiClient.getInstance();
            return httpClient.request(url, requestBody);
        } catch (Exception exception) {
            // Starting at 3, the third failure brings the counter to 0 and ends the retries with
            // "-1".
            if (retryCounter.decrementAndGet() <= 0) {
                exception.printStackTrace();
                return "-1";
            } else {
                // Called on the background thread with the same body and counter, so the retry
                // keeps counting down.
                activity.executeRequest(requestBody, retryCounter);
                return "-2";
            }
        }
    }

    protected void handleResponse(String response) {
        System.out.println("response->" + response);
        Log.d("response->", response);
        if ("-2".equals(response)) {
            // 等待重试
            if (activity.progressDialog.isShowing()) {
                // On a retry the dialog is closed here, unlike the other tasks, which leave their
                // progress open.
                activity.progressDialog.dismiss();
            }
            return;
        }

        try {
            // null and "-1" both mean no usable reply.
            if (response == null || "-1".equals(response)) {
                activity.showMessage(activity.getString(R.string.response_error));
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                return;
            }

            ApiClient client = ApiClient.getInstance();
            Map parsed = client.parseResponse(response);
            // toString on a missing returnCode throws a NullPointerException. The catch below then
            // shows the generic error.
            if (!"1".equals(parsed.get("returnCode").toString())) {
                // The default response_error text is used only when returnMsg is absent, and an
                // empty message is shown as it is.
                activity.showMessage(parsed.get("returnMsg") == null ? activity.getResources().getString(R.string.response_error) : parsed.get("returnMsg"));
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }

                // The message is already shown and the dialog closed, so nothing is left to do.
                return;
            }

            Object body = parsed.get("body");
            if (body == null) {
                // A success code without a body is turned into the generic error by the catch.
                throw new RuntimeException("===获取时间：no body");
            }

            // cachedResponse is set before handleTimesResponse runs, so it holds this reply even
            // if the parsing throws.
            activity.cachedResponse = response;
            activity.handleTimesResponse(response,false);

            // Entry 0 is taken as the default. It is written to dateText and passed to
            // onDateSelected as if the user had picked it.
            activity.dateDialog.dismiss();
            activity.dateText.setText(activity.dateDialog.getAddress(0));
            activity.onDateSelected(activity.dateDialog.getAddress(0));
        } catch (Exception exception) {
            // Any exception here, including one thrown by the activity calls above, closes the
            // dialog and shows the generic error.
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            activity.showMessage(activity.getString(R.string.response_error));
            exception.printStackTrace();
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
