/*
 * Loads service time slots for CarChangeChooseApplyTimeActivity by posting the request body to the
 * service-time endpoint in the background. A post failure decrements a counter shared with the
 * activity, and activity.requestServiceTimes is asked to try again while units remain. The
 * returned "-2" makes the UI-thread handler do nothing. Otherwise a reply needs returnCode "1" and
 * a non-null serviceTimes entry before the activity parses the raw string, and the progress dialog
 * is closed afterwards.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.os.AsyncTask;
import android.util.Log;

import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

class ServiceTimeLoadTask extends AsyncTask<Void, Void, String> {
    final CarChangeChooseApplyTimeActivity activity;
    private final JSONObject requestBody;
    /**
     * Handed back with the body on a retry, so the remaining attempts carry over between tasks.
     */
    private final AtomicInteger retryCount;

    ServiceTimeLoadTask(CarChangeChooseApplyTimeActivity activity, JSONObject requestBody, AtomicInteger retryCount) {
        this.activity = activity;
        this.requestBody = requestBody;
        this.retryCount = retryCount;
    }

    protected String doInBackground(Void... voids) {
        return requestServiceTimes(voids);
    }

    protected void onPostExecute(String result) {
        handleServiceTimesResponse(result);
    }

    // Returns "-1" once retries are used up, "-2" when a new attempt has been started.
    protected String requestServiceTimes(Void... voids) {
        String response;
        try {
            response = ApiClient.getInstance().post(ApiUrls.queryVTServiceTimeUrl, this.requestBody);
        } catch (Exception e) {
            // A counter of 1 gives up on the first failure: decrementing to 0 yields "-1" with no
            // retry.
            if (this.retryCount.decrementAndGet() <= 0) {
                e.printStackTrace();
                response = "-1";
            } else {
                this.activity.requestServiceTimes(this.requestBody, this.retryCount);
                response = "-2";
            }
        }
        return response;
    }

    protected void handleServiceTimesResponse(String result) {
        System.out.println("response->" + result);
        // String.valueOf logs a null result as "null" rather than passing null to Log.d.
        Log.d("response->", String.valueOf(result));
        if (!"-2".equals(result)) {
            try {
                if (result == null || "-1".equals(result)) {
                    this.activity.showToast(this.activity.getString(2131165904));
                    return;
                }
                Map<String, Object> obj = ApiClient.getInstance().parseResponse(result);
                // A missing returnCode shows the toast too.
                if (!"1".equals(String.valueOf(obj.get("returnCode")))) {
                    this.activity.showToast(obj.get("returnMsg") == null ? this.activity.getResources().getString(2131165904) : obj.get("returnMsg"));
                    throw new RuntimeException("===获取时间段：请求失败");
                } else if (obj.get("serviceTimes") == null) {
                    this.activity.showToast(this.activity.getString(2131165904));
                    throw new RuntimeException("===获取时间段：no body");
                } else {
                    this.activity.parseServiceTimes(result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // On the "-1" path the early return still runs this, so the dialog closes there
                // too.
                if (this.activity.progressDialog.isShowing()) {
                    this.activity.progressDialog.dismiss();
                }
            }
        }
    }
}
