/*
 * Fetches the user's appointment for the result screen off the UI thread and stores the raw
 * response on the activity for parsing. The background step returns the response, or "-2" after
 * asking the activity to query again with the same counter, or "-1" once the counter is spent.
 * Unlike the sibling tasks, the UI step shows an error even for "-2". A response is accepted only
 * with returnCode "1" and a non-null body, and each path through the try closes the progress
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

class QueryAppointmentTask extends AsyncTask<Void, Void, String> {
    private final JSONObject requestData;
    private final AtomicInteger retryCounter;
    final CheckResultActivity activity;

    QueryAppointmentTask(CheckResultActivity activity, JSONObject requestData, AtomicInteger retryCounter) {
        this.activity = activity;
        this.requestData = requestData;
        this.retryCounter = retryCounter;
    }

    @Override
    protected String doInBackground(Void... params) {
        return queryAppointment(params);
    }

    @Override
    protected void onPostExecute(String response) {
        handleQueryResponse(response);
    }

    protected String queryAppointment(Void... params) {
        String responseJson;
        try {
            String url = ApiUrls.getAppointmentUrl;
            responseJson = ApiClient.getInstance().request(url, requestData);
        } catch (Exception e) {
            // The counter is shared across queries; once a failure drives it to zero or below, no
            // further query is started.
            if (retryCounter.decrementAndGet() <= 0) {
                e.printStackTrace();
                return "-1";
            }
            activity.queryResult(requestData, retryCounter);
            return "-2";
        }
        return responseJson;
    }

    protected void handleQueryResponse(String response) {
        System.out.println("response->" + response);
        Log.d("response->", response);
        if ("-2".equals(response)) {
            // The new query is already running, yet the timeout error is shown now; the return
            // skips the finally, so the progress dialog stays open.
            activity.showError(R.string.request_timeout);
            return;
        }
        try {
            if (response == null || "-1".equals(response)) {
                activity.showMessage(activity.getString(R.string.request_timeout));
                // Both the transient message and the error view get the timeout text here.
                activity.showError(R.string.request_timeout);
                return;
            }
            Map<String, Object> dataMap = ApiClient.getInstance().toMap(response);
            if (!"1".equals(String.valueOf(dataMap.get("returnCode")))) {
                // The failure text goes only to the error view; the throw then skips the success
                // path, and the finally closes the dialog.
                activity.showError(dataMap.get("returnMsg") == null ? activity.getResources().getString(R.string.request_timeout) : dataMap.get("returnMsg"));
                throw new RuntimeException("===查找预约信息：请求失败");
            }
            // A success code without a body counts as failure: nothing is parsed and the timeout
            // error is shown.
            if (dataMap.get("body") == null) {
                activity.showError(activity.getResources().getString(R.string.request_timeout));
                throw new RuntimeException("===查找预约信息：no body");
            }
            // parseResult takes no argument, so the response is stored on the activity before it
            // runs.
            activity.responseJson = response;
            activity.parseResult();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        }
    }
}
