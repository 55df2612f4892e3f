/*
 * Fetches one page of police offices off the UI thread for OfficeListFragment and merges it into
 * the fragment's list. requestOffices posts the page body to the office-list URL. On failure it
 * either hands the same body and shared retry counter to fragment.requestPage for a new task or
 * gives up with "-1". handleOfficesResponse checks returnCode and body, parses the offices, and
 * then updates offices, the adapter, the footer and the loading flag.
 */
package com.talvirio.trafficpolice.activity.police.office;

import android.os.AsyncTask;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.PoliceOffice;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

class OfficeLoadTask extends AsyncTask<Void, Void, String> {
    final OfficeListFragment fragment;
    private final JSONObject requestBody;
    private final AtomicInteger retryCounter;
    private final int page;

    OfficeLoadTask(OfficeListFragment fragment, JSONObject requestBody, AtomicInteger retryCounter, int page) {
        this.fragment = fragment;
        this.requestBody = requestBody;
        this.retryCounter = retryCounter;
        this.page = page;
    }

    @Override
    protected String doInBackground(Void[] params) {
        return requestOffices(params);
    }

    @Override
    protected void onPostExecute(String responseBody) {
        handleOfficesResponse(responseBody);
    }

    protected String requestOffices(Void[] params) {
        String url = null;
        String responseBody = null;
        try {
            url = ApiUrls.findPoliceOfficePageListUrl;
            responseBody = ApiClient.getInstance().request(url, requestBody);
        } catch (Exception e) {
            e.printStackTrace();

            // The fragment starts the counter at 3, so a page gets three attempts: failures leave
            // 2, then 1, and 0 ends with "-1".
            if (retryCounter.decrementAndGet() <= 0) {
                responseBody = "-1";
                e.printStackTrace();
            } else {
                // The retry reuses the same requestBody object, so its reply still matches
                // fragment.currentRequest.
                fragment.requestPage(page, requestBody, retryCounter);
                responseBody = "-2";
            }
        }
        return responseBody;
    }

    protected void handleOfficesResponse(String responseBody) {
        // A retry task now owns this page, or a newer request replaced it, so this task leaves
        // the UI alone.
        if ("-2".equals(responseBody) || requestBody != fragment.currentRequest) {
            return;
        }

        try {
            if (responseBody == null || "-1".equals(responseBody)) {
                fragment.showToast(fragment.getString(R.string.get_police_error));
                throw new RuntimeException("===获取接警单位：请求失败");
            }

            Map<String, Object> resultMap = ApiClient.getInstance().parseMap(responseBody);
            String returnCode = resultMap.get("returnCode").toString();
            if (!"1".equals(returnCode)) {
                fragment.showToast(resultMap.get("returnMsg") == null ? fragment.getResources().getString(R.string.traffic_query_error) : resultMap.get("returnMsg"));
                throw new RuntimeException("===获取接警单位：请求失败");
            }
            if (resultMap.get("body") == null) {
                throw new RuntimeException("===获取接警单位：no body");
            }

            List<PoliceOffice> pc = PoliceOffice.parseViolation(resultMap.get("body"));
            // An empty page counts as a failure, so loading stays set and scrolling requests no
            // more pages.
            if (pc == null || pc.size() == 0) {
                throw new RuntimeException("===获取接警单位：no more data");
            }

            fragment.offices.addAll(pc);
            fragment.adapter.notifyDataSetChanged();
            fragment.footer.showRetry();
            // Clearing loading only here, after a non-empty page, is what lets onScroll request
            // the next page.
            fragment.loading.set(false);

        } catch (Exception e) {
            e.printStackTrace();
            fragment.footer.showLoading(false);
        } finally {
            // getView is null once the fragment's view is gone. Otherwise the first page's spinner
            // gives way to the list on every outcome.
            if (fragment.getView() != null && !fragment.getListView().isShown()) {
                fragment.setListShown(true);
            }
        }
    }
}
