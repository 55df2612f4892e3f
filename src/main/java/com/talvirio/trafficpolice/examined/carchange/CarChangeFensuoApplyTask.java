/*
 * Posts the request body to the all-offices endpoint on a background thread and passes the reply
 * to CarChangeChooseApplyFensuoNewActivity on the UI thread. A failed post uses up one unit of a
 * retry counter shared with the activity. While units remain, the activity is asked to request
 * again, and this task returns "-2" so its own result handling does nothing.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.os.AsyncTask;
import android.util.Log;

import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

class CarChangeFensuoApplyTask extends AsyncTask<Void, Void, String> {
    private final JSONObject requestBody;
    /**
     * This object is passed unchanged to activity.requestOfficerList on a retry, so decrements add
     * up across attempts.
     */
    private final AtomicInteger retryCount;
    final CarChangeChooseApplyFensuoNewActivity activity;

    CarChangeFensuoApplyTask(CarChangeChooseApplyFensuoNewActivity activity, JSONObject requestBody, AtomicInteger retryCount) {
        this.activity = activity;
        this.requestBody = requestBody;
        this.retryCount = retryCount;
    }

    @Override
    protected String doInBackground(Void... params) {
        return requestFensuoApply(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleFensuoApplyResponse(result);
    }

    // Returns "-1" once retries are used up, "-2" when a new attempt has been started.
    protected String requestFensuoApply(Void... params) {
        String result;
        try {
            String url = ApiUrls.queryVehAllOfficesInfoUrl;
            result = ApiClient.getInstance().post(url, requestBody);
        } catch (Exception e) {
            // With a counter starting at 3, the first two failures leave 2 and 1 and start a new
            // request; the third leaves 0 and gives up.
            if (retryCount.decrementAndGet() <= 0) {
                e.printStackTrace();
                result = "-1";
            } else {
                activity.requestOfficerList(requestBody, retryCount);
                result = "-2";
            }
        }
        return result;
    }

    protected void handleFensuoApplyResponse(String response) {
        System.out.println("response->" + response);
        Log.d("response->", response);
        // For "-2" nothing runs, not even the finally block, so the progress dialog stays up for
        // the retry.
        if (!"-2".equals(response)) {
            try {
                if (response == null || "-1".equals(response)) {
                    activity.showToast(activity.getString(2131165904));
                    return;
                }
                Map<String, Object> responseMap = ApiClient.getInstance().parseResponse(response);
                // A missing returnCode shows the toast too.
                if (!"1".equals(String.valueOf(responseMap.get("returnCode")))) {
                    activity.showToast(responseMap.get("returnMsg") == null ? activity.getResources().getString(2131165904) : responseMap.get("returnMsg"));
                    // Both thrown exceptions are caught just below and only printed; they skip
                    // parsing and fall through to closing the dialog.
                    throw new RuntimeException("===获取时间段：请求失败");
                } else if (responseMap.get("body") == null) {
                    activity.showToast(activity.getString(2131165904));
                    throw new RuntimeException("===获取时间段：no body");
                } else {
                    // The raw string is passed on, not the parsed map.
                    activity.parseOfficerList(response);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
            }
        }
    }
}
