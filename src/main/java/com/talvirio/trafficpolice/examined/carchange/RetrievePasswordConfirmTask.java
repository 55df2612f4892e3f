/*
 * Posts the JSON to activity.serviceUrl on a background thread and shows the outcome on the main
 * thread. request returns the raw reply, "-1" once the shared retry counter runs out, or "-2"
 * after asking the activity to sendRequest again with the same JSON and counter. handleResponse
 * ignores "-2" and shows a network error for "-1" or null. Any returnCode other than "1" shows
 * returnMsg, or a fixed text when it is empty; otherwise it opens the result dialog.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ApiClient;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 找回密码界面提交异步任务，失败时按剩余次数重试
 */
class RetrievePasswordConfirmTask extends AsyncTask<Void, Void, String> {

    private final JSONObject json;
    private final AtomicInteger retryCount;
    final RetrievePasswordActivity activity;

    RetrievePasswordConfirmTask(RetrievePasswordActivity activity,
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
            // serviceUrl is read when each attempt runs, so a retry uses whatever value the
            // activity holds at that moment.
            result = ApiClient.getInstance().request(activity.serviceUrl, json);
        } catch (Exception e) {
            if (retryCount.decrementAndGet() <= 0) {
                e.printStackTrace();
                result = "-1";
            } else {
                activity.sendRequest(json, retryCount);
                result = "-2";
            }
        }
        return result;
    }

    protected void handleResponse(String result) {
        System.out.println("response->" + result);
        Log.d("response->", String.valueOf(result));

        if ("-2".equals(result)) {
            return;
        }

        try {
            if (result == null || "-1".equals(result)) {
                activity.showMessage(activity.getString(R.string.network_data_error));
                return;
            }

            Map<String, Object> map = ApiClient.getInstance().toMap(result);
            if (!"1".equals(String.valueOf(map.get("returnCode")))) {
                // A non-String returnMsg makes this cast throw ClassCastException; the catch below
                // swallows it, so no message is shown.
                String msg = (String) map.get("returnMsg");
                if (TextUtils.isEmpty(msg)) {
                    activity.showMessage("网络异常");
                } else {
                    activity.showMessage(msg);
                }
                throw new RuntimeException("===提交确认新车上牌：请求失败");
            }

            activity.showResultDialog(result);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            activity.dismissProgress();
        }
    }
}
