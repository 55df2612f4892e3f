/*
 * Loads the bookable time slots for the chooser screen off the UI thread and hands the raw
 * response back to the activity. The background step returns the response, or "-2" once it has
 * asked the activity to reload with the same counter, or "-1" once the counter is spent. The UI
 * step drops "-2" and shows a timeout for "-1" or null. It then requires returnCode "1" and a
 * non-null body before calling parseApplyTimes, and each path through the try closes the progress
 * dialog.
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

class FetchTimeSlotsTask extends AsyncTask<Void, Void, String> {
    private final JSONObject requestData;
    private final AtomicInteger retryCounter;
    final ChooseApplyTimeActivity activity;

    FetchTimeSlotsTask(ChooseApplyTimeActivity activity, JSONObject requestData, AtomicInteger retryCounter) {
        this.activity = activity;
        this.requestData = requestData;
        this.retryCounter = retryCounter;
    }

    @Override
    protected String doInBackground(Void... params) {
        return requestTimeSlots(params);
    }

    @Override
    protected void onPostExecute(String response) {
        handleTimeSlotsResponse(response);
    }

    protected String requestTimeSlots(Void... params) {
        String responseJson;
        try {
            String url = ApiUrls.getVehOfficeServiceTimeUrl;
            responseJson = ApiClient.getInstance().request(url, requestData);
        } catch (Exception e) {
            // The counter is shared across reloads; once a failure drives it to zero or below, no
            // further load is started.
            if (retryCounter.decrementAndGet() <= 0) {
                e.printStackTrace();
                return "-1";
            }
            activity.loadApplyTimes(requestData, retryCounter);
            return "-2";
        }
        return responseJson;
    }

    protected void handleTimeSlotsResponse(String response) {
        System.out.println("response->" + response);
        Log.d("response->", String.valueOf(response));
        // Returning before the try skips the finally, so the progress dialog stays open for the
        // reload already under way.
        if ("-2".equals(response)) {
            return;
        }
        try {
            if (response == null || "-1".equals(response)) {
                activity.showMessage(activity.getString(R.string.request_timeout));
                return;
            }
            Map<String, Object> dataMap = ApiClient.getInstance().toMap(response);
            // String.valueOf turns a missing returnCode into "null", which fails this check and
            // takes the message path.
            if (!"1".equals(String.valueOf(dataMap.get("returnCode")))) {
                activity.showMessage(dataMap.get("returnMsg") == null ? activity.getResources().getString(R.string.request_timeout) : dataMap.get("returnMsg"));
                throw new RuntimeException("===获取时间段：请求失败");
            }
            if (dataMap.get("body") == null) {
                activity.showMessage(activity.getString(R.string.request_timeout));
                throw new RuntimeException("===获取时间段：no body");
            }
            // The raw response string is passed on, not the parsed dataMap.
            activity.parseApplyTimes(response);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        }
    }
}
