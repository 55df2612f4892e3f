/*
 * Posts the JSON to queryVehAvaOfficesUrl in the background and, on the main thread, gives a
 * successful reply to the activity's parseItems. Each failure decrements the shared retry counter.
 * While the counter stays above zero, the activity is asked to requestItems again with the same
 * JSON and counter, and this task reports "-2", which handleResponse ignores. Otherwise the reply
 * needs returnCode "1" and a non-null "body" before it is parsed, and any other outcome shows a
 * message.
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
 * 选择分所界面查询网点异步任务，失败时按剩余次数重试
 */
class CarChangeAllFensuoTask extends AsyncTask<Void, Void, String> {
    final CarChangeChooseApplyFensuoActivity activity;
    private final JSONObject json;
    private final AtomicInteger retryCount;

    CarChangeAllFensuoTask(CarChangeChooseApplyFensuoActivity activity,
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
            result = ApiClient.getInstance().request(ApiUrls.queryVehAvaOfficesUrl, json);
        } catch (Exception e) {
            if (retryCount.decrementAndGet() <= 0) {
                e.printStackTrace();
                result = "-1";
            } else {
                // Hands the retry to the activity while still on the background thread. This task
                // then returns "-2", so its own post-step does nothing.
                activity.requestItems(json, retryCount);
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
            // Success is returnCode "1" only; a missing returnCode shows the message too.
            if (!"1".equals(String.valueOf(map.get("returnCode")))) {
                activity.showMessage(map.get("returnMsg") == null ? activity
                        .getResources().getString(R.string.network_data_error)
                        : map.get("returnMsg"));
                // Only skips the body check and parsing. The catch below swallows it, so nothing
                // escapes onPostExecute.
                throw new RuntimeException("===获取时间段：请求失败");
            }

            Object body = map.get("body");
            // Without "body" nothing is parsed and the error message is shown.
            if (body == null) {
                activity.showMessage(activity.getString(R.string.network_data_error));
                throw new RuntimeException("===获取时间段：no body");
            }
            // Receives the whole reply string, not the body object; the check above only guards
            // that "body" exists.
            activity.parseItems(result);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even after the early return for "-1" or null, but not for "-2", which returns
            // before this try.
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
        }
    }
}
