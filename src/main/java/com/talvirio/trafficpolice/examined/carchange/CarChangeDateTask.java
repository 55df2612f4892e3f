/*
 * Posts the JSON to queryVehTraAvailableDatesUrl in the background and, on the main thread, hands
 * a successful reply to parseDates. A failed call spends one unit of the shared retry counter.
 * While units remain, the activity is asked to requestDates again with the same JSON and counter,
 * and this task returns "-2", which its post-step ignores. Otherwise a reply needs returnCode "1"
 * and a non-null "dates" entry before it is parsed.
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
 * 选择预约日期界面查询可选日期异步任务，失败时按剩余次数重试
 */
class CarChangeDateTask extends AsyncTask<Void, Void, String> {
    final CarChangeChooseApplyDateActivity activity;
    private final JSONObject json;
    private final AtomicInteger retryCount;

    CarChangeDateTask(CarChangeChooseApplyDateActivity activity,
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
            result = ApiClient.getInstance().request(ApiUrls.queryVehTraAvailableDatesUrl, json);
        } catch (Exception e) {
            // Starting at 2, the first failure leaves 1 and retries, and the second leaves 0 and
            // yields "-1". A counter already at 0 or below gives up on the first failure.
            if (retryCount.decrementAndGet() <= 0) {
                e.printStackTrace();
                result = "-1";
            } else {
                activity.requestDates(json, retryCount);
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
            // Only returnCode "1" counts as success; a missing returnCode shows the message too.
            if (!"1".equals(String.valueOf(map.get("returnCode")))) {
                activity.showMessage(map.get("returnMsg") == null ? activity
                        .getResources().getString(R.string.network_data_error)
                        : map.get("returnMsg"));
                // Only skips the "dates" check and parsing. The catch below swallows it, and the
                // finally still closes the dialog.
                throw new RuntimeException("===获取时间段：请求失败");
            }

            Object body = map.get("dates");
            // A successful reply without "dates" is not parsed and shows the error message.
            if (body == null) {
                activity.showMessage(activity.getString(R.string.network_data_error));
                throw new RuntimeException("===获取时间段：no body");
            }
            // Receives the full reply string rather than the "dates" value read above.
            activity.parseDates(result);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Dismisses only if still showing. The "-2" path returns before this try, so a
            // handed-off retry leaves the dialog open.
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
        }
    }
}
