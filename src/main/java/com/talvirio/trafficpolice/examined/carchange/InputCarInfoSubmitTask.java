/*
 * Sends the request body to checkVTCarInfoUrl off the main thread and routes the reply back to
 * InputCarInfoCarChangeActivity. This task does not start the retry itself. It calls queryCarInfo
 * from the background thread and returns "-2", which the main thread then ignores. A returnCode of
 * "1" hands the raw reply to onQueryResult. Other codes show returnMsg, or a default text if that
 * is empty. dismissProgress runs for every outcome except "-2".
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

/**
 * 输入车辆信息
 */
class InputCarInfoSubmitTask extends AsyncTask<Void, Void, String> {
    final InputCarInfoCarChangeActivity activity;

    private final JSONObject requestBody;

    /**
     * Shared with retries started through queryCarInfo. Each failure lowers it by one.
     */
    private final AtomicInteger retryCounter;

    InputCarInfoSubmitTask(InputCarInfoCarChangeActivity activity, JSONObject body, AtomicInteger retryCounter) {
        this.activity = activity;
        this.requestBody = body;
        this.retryCounter = retryCounter;
    }

    /**
     * Returns the reply. Returns "-1" when the counter drops to 0 or below, or "-2" after
     * queryCarInfo is called again.
     */
    protected String requestInBackground(Void... voids) {
        String url;
        url = ApiUrls.checkVTCarInfoUrl;
        try {
            ApiClient httpClient = ApiClient.getInstance();
            return httpClient.request(url, requestBody);
        } catch (Exception exception) {
            // With a starting value of 3, the first two failures retry and the third reaches 0 and
            // stops.
            if (retryCounter.decrementAndGet() <= 0) {
                exception.printStackTrace();
                return "-1";
            } else {
                // This runs on the background thread and passes the same counter, so the count
                // continues in the new attempt.
                activity.queryCarInfo(requestBody, retryCounter);
                return "-2";
            }
        }
    }

    protected void handleResponse(String response) {
        System.out.println("response->" + response);
        Log.d("response->", response);
        // The early return skips the finally, so the progress stays up for the retry.
        if ("-2".equals(response)) {
            // 等待重试，不作处理


            return;
        }
        try {
            // null is handled the same way as "-1", and both show response_error.
            if (response == null || "-1".equals(response)) {
                activity.showMessage(activity.getString(R.string.response_error));
                return;
            }

            ApiClient client = ApiClient.getInstance();
            Map parsed = client.parseResponse(response);
            // Only returnCode "1" counts as success. A missing returnCode shows the message too.
            if ("1".equals(String.valueOf(parsed.get("returnCode")))) {
                activity.onQueryResult(response);
                return;
            } else {
                // An empty returnMsg is treated like a missing one.
                String tip = (String) parsed.get("returnMsg");
                if (TextUtils.isEmpty(tip)) {
                    activity.showMessage("网络异常");
                } else {
                    activity.showMessage(tip);
                }
            }

            // Only a failed code gets here. The catch prints the trace.
            throw new RuntimeException("===提交确认新车上牌：请求失败");
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {

            // Closes the progress after success, after failure and after "-1".
            activity.dismissProgress();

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
