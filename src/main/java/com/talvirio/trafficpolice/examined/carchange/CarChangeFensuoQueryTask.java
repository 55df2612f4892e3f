/*
 * Posts the request body to the available-offices endpoint off the UI thread, then hands a checked
 * reply to CarChangeChooseApplyFensuoNewActivity.parseBranchInfo. A post failure decrements a
 * counter shared with the activity. If units remain, activity.requestBranchInfo is called with the
 * same body and counter and "-2" is returned, which the UI-thread handler ignores entirely. A
 * reply is accepted only with returnCode "1" and a non-null body; any failure shows a toast and
 * closes the progress dialog.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.os.AsyncTask;
import android.util.Log;

import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

class CarChangeFensuoQueryTask extends AsyncTask<Void, Void, String> {
    private final JSONObject requestBody;
    private final AtomicInteger retryCount;
    final CarChangeChooseApplyFensuoNewActivity activity;

    CarChangeFensuoQueryTask(CarChangeChooseApplyFensuoNewActivity activity, JSONObject requestBody, AtomicInteger retryCount) {
        this.activity = activity;
        this.requestBody = requestBody;
        this.retryCount = retryCount;
    }

    @Override
    protected String doInBackground(Void... params) {
        return requestFensuoQuery(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleFensuoQueryResponse(result);
    }

    // Returns "-1" once retries are used up, "-2" when a new attempt has been started.
    protected String requestFensuoQuery(Void... params) {
        String result;
        try {
            String url = ApiUrls.queryVehAvaOfficesUrl;
            result = ApiClient.getInstance().post(url, requestBody);
        } catch (Exception e) {
            // Starting from 2, the first failure drops the counter to 1 and retries; the second
            // reaches 0 and returns "-1".
            if (retryCount.decrementAndGet() <= 0) {
                e.printStackTrace();
                result = "-1";
            } else {
                activity.requestBranchInfo(requestBody, retryCount);
                result = "-2";
            }
        }
        return result;
    }

    protected void handleFensuoQueryResponse(String response) {
        System.out.println("response->" + response);
        Log.d("response->", response);
        // Skipping the whole block for "-2" also skips the finally, so the dialog stays open while
        // the new attempt runs.
        if (!"-2".equals(response)) {
            try {
                if (response == null || "-1".equals(response)) {
                    activity.showToast(activity.getString(2131165904));
                    return;
                }
                Map<String, Object> responseMap = ApiClient.getInstance().parseResponse(response);
                // String.valueOf turns a missing returnCode into "null", which fails this check.
                if (!"1".equals(String.valueOf(responseMap.get("returnCode")))) {
                    activity.showToast(responseMap.get("returnMsg") == null ? activity.getResources().getString(2131165904) : responseMap.get("returnMsg"));
                    throw new RuntimeException("===获取时间段：请求失败");
                } else if (responseMap.get("body") == null) {
                    activity.showToast(activity.getString(2131165904));
                    // The exceptions thrown here end in the catch below, after the toast is
                    // already shown; the finally still closes the dialog.
                    throw new RuntimeException("===获取时间段：no body");
                } else {
                    activity.parseBranchInfo(response);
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
