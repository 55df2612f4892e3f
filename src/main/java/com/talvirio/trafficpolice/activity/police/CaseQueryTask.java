/*
 * Runs one case-lookup request off the UI thread and shows the result on QueryCaseActivity.
 * doInBackground posts the prepared JSON body to the case-lookup URL through ApiClient. On failure
 * it either gives up or asks the activity to start a fresh task with the same body and the same
 * shared retry counter. String sentinels carry the outcome to onPostExecute: "-1" means the
 * retries ran out and "-2" means a retry task took over. onPostExecute parses the reply map,
 * checks returnCode, builds a PoliceCase from body and opens CaseDetailDialog with its getJg()
 * text.
 */
package com.talvirio.trafficpolice.activity.police;

import android.os.AsyncTask;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.police.dialog.CaseDetailDialog;
import com.talvirio.trafficpolice.model.PoliceCase;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

class CaseQueryTask extends AsyncTask<Void, Void, String> {
    private final AtomicInteger retryCounter;
    final QueryCaseActivity activity;
    private final JSONObject requestBody;

    CaseQueryTask(QueryCaseActivity activity, JSONObject requestBody, AtomicInteger retryCounter) {
        this.activity = activity;
        this.requestBody = requestBody;
        this.retryCounter = retryCounter;
    }

    @Override
    protected String doInBackground(Void[] params) {
        String url = null;
        String responseBody = null;
        try {
            url = ApiUrls.findPoliceCaseUrl;
            responseBody = ApiClient.getInstance().request(url, requestBody);
        } catch (Exception e) {
            // Every retry of this request shares one counter, so a counter starting at 3 gives
            // three attempts: failures leave 2 and then 1 (a retry each time), and reaching 0 ends
            // with "-1".
            if (retryCounter.decrementAndGet() <= 0) {
                responseBody = "-1";
                e.printStackTrace();
            } else {
                activity.sendRequest(requestBody, retryCounter);
                responseBody = "-2";
            }
        }
        return responseBody;
    }

    @Override
    protected void onPostExecute(String responseBody) {
        // This return comes before the try, so finally does not run and the loading dialog stays
        // up for the retry task to dismiss.
        if ("-2".equals(responseBody)) {
            return;
        }

        try {
            if (responseBody == null || "-1".equals(responseBody)) {
                activity.showToast(activity.getString(R.string.traffic_query_error));
                return;
            }

            Map<String, Object> resultMap = ApiClient.getInstance().parseMap(responseBody);
            // A reply without returnCode makes toString throw NullPointerException. It lands in
            // the catch like the RuntimeExceptions thrown below, which exist only to jump to the
            // catch and finally.
            String returnCode = resultMap.get("returnCode").toString();
            if (!"1".equals(returnCode)) {
                activity.showToast(resultMap.get("returnMsg") == null ? activity.getResources().getString(R.string.traffic_query_error) : resultMap.get("returnMsg"));
                throw new RuntimeException("===案件查询：请求失败");
            }
            if (resultMap.get("body") == null) {
                throw new RuntimeException("===案件查询：no body");
            }

            PoliceCase pc = PoliceCase.parseViolation(resultMap.get("body"));
            if (pc == null) {
                activity.showToast("案件查询失败");
                throw new RuntimeException("===案件查询：转换body失败");
            }

            new CaseDetailDialog(activity, pc.getJg()).show();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each finished, non-retried request clears the spinner here, whether it succeeded or
            // failed.
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
        }
    }
}
