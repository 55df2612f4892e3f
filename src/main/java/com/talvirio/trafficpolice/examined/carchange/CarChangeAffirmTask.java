/*
 * Sends the confirmation JSON to the appointment URL on a background thread and reports the reply
 * on the main thread. request returns the raw reply, "-1" once retries are used up, or "-2" after
 * handing a retry to the activity with the same JSON and counter. handleResponse skips "-2" and
 * shows a network error for "-1" or null. Otherwise it opens the verify dialog only when
 * returnCode is "1".
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.os.AsyncTask;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 变更确认提交异步任务，失败时按剩余次数重试
 */
class CarChangeAffirmTask extends AsyncTask<Void, Void, String> {
    final CarChangeAffirmActivity activity;
    private final JSONObject json;
    /**
     * Shared by every attempt of one submission, so each retry handed to the activity keeps
     * counting down the same budget.
     */
    private final AtomicInteger retryCount;

    CarChangeAffirmTask(CarChangeAffirmActivity activity,
                               JSONObject json, AtomicInteger retryCount) {
        this.activity = activity;
        this.json = json;
        this.retryCount = retryCount;
    }

    @Override
    protected String doInBackground(Void... params) {
        return request(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleResponse(result);
    }

    protected String request(Void... params) {
        String result;
        try {
            result = ApiClient.getInstance().request(ApiUrls.makeVTAppointmentUrl, json);
        } catch (Exception e) {
            // The decrement comes before the check. Starting at 3, failures leave 2 and then 1,
            // and both retry; the third failure leaves 0 and yields "-1", so three attempts run in
            // all.
            if (retryCount.decrementAndGet() <= 0) {
                e.printStackTrace();
                result = "-1";
            } else {
                activity.submitRequest(json, retryCount);
                result = "-2";
            }
        }
        return result;
    }

    protected void handleResponse(String result) {
        System.out.println("response->" + result);
        Log.d("response->", result);

        if ("-2".equals(result)) {
            return;
        }

        try {
            if (result == null || "-1".equals(result)) {
                activity.showMessage(activity.getString(R.string.network_data_error));
                return;
            }

            Map<String, Object> map = ApiClient.getInstance().toMap(result);
            // Only returnCode "1" counts as success; a missing returnCode shows the message too,
            // and the finally still dismisses progress.
            if (!"1".equals(String.valueOf(map.get("returnCode")))) {
                activity.showMessage(map.get("returnMessage") == null ? activity
                        .getResources().getString(R.string.network_data_error)
                        : map.get("returnMessage"));
                throw new RuntimeException("===提交失败：请求失败");
            }

            activity.showVerifyDialog(result);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Reached by every path after the "-2" check, including the early return for "-1" or
            // null, so progress is dismissed whenever this attempt finishes the submission.
            activity.dismissProgress();
        }
    }
}
