/*
 * Sends a cancel-reservation request to the given url off the main thread and reports the result
 * to ReservationInquiryActivity. The background step returns either the raw reply or a code: "-1"
 * once the shared retry counter is used up, or "-2" while retries remain. On the main thread, "-2"
 * starts a new task with the same url, body and counter. "-1" or null shows an error. A returnCode
 * of "1" sends message 0 to the activity's uiHandler. The progress is dismissed on every path
 * except the retry.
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

/**
 * 取消预约
 */
class CancelReservationTask extends AsyncTask<Void, Void, String> {
    final ReservationInquiryActivity activity;

    private final String url;
    private final JSONObject requestBody;
    /**
     * Shared by every task built for one cancel attempt, so the count carries over between
     * retries. A counter that starts at 3 allows three requests in total.
     */
    private final AtomicInteger retryCounter;


    CancelReservationTask(ReservationInquiryActivity activity, String url, JSONObject json, AtomicInteger retryCounter) {
        this.activity = activity;
        this.url = url;
        this.requestBody = json;
        this.retryCounter = retryCounter;
    }

    /**
     * Unlike the other tasks in this package, this one does not start the retry from the
     * background thread. It only returns "-2", and the main thread creates the next task.
     */
    protected String requestInBackground(Void... voids) {

        try {
            ApiClient httpClient = ApiClient.getInstance();
            return httpClient.request(url, requestBody);
        } catch (Exception exception) {
            // decrementAndGet lowers the counter before the test. Starting at 3, the first two
            // failures leave 2 and 1 and ask for a retry, and the third leaves 0 and gives "-1".
            if (retryCounter.decrementAndGet() <= 0) {
                exception.printStackTrace();
                return "-1";
            } else {
                return "-2";
            }
        }
    }

    protected void handleResponse(String response) {
        System.out.println("response->" + response);
        Log.d("response->", response);
        // The retry returns before the try, so the finally does not run and the progress stays up
        // for the next attempt.
        if ("-2".equals(response)) {
            // 重新发起请求
            new CancelReservationTask(activity, url, requestBody, retryCounter).execute();


            return;
        }
        try {
            if (response == null || "-1".equals(response)) {
                activity.showMessage(activity.getString(R.string.response_error));
                return;
            }

            ApiClient client = ApiClient.getInstance();
            Map parsed = client.parseResponse(response);
            // String.valueOf turns a missing returnCode into "null", so that case takes the error
            // branch instead of throwing.
            if ("1".equals(String.valueOf(parsed.get("returnCode")))) {
                activity.uiHandler.sendEmptyMessage(0);
                return;
            } else {
                String tip = (String) parsed.get("returnMsg");
                if (TextUtils.isEmpty(tip)) {
                    activity.showMessage("网络异常");
                } else {
                    activity.showMessage(tip);
                }
            }

            // Reached only after a failed returnCode has been shown. The catch below just prints
            // the trace.
            throw new RuntimeException("===提交确认新车上牌：请求失败");
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {

          // Runs for "-1", for null, for success and for failure, but not for the "-2" retry path,
          // which returned earlier.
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
