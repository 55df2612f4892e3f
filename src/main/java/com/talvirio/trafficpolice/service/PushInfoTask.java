/*
 * Posts the push-info request off the main thread and turns the reply into one reminder.
 * requestInBackground returns the raw reply, or "-1" on any exception. handleResponse then runs on
 * the main thread and retries through the owner while the shared counter allows. After that it
 * groups records by push_type, collects text from types 1002 and 1003 through collectReminders,
 * and passes the last item containing "户口受理编号" to showReminder.
 */
package com.talvirio.trafficpolice.service;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.talvirio.trafficpolice.model.HomePageMessage;
import com.talvirio.trafficpolice.utils.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

class PushInfoTask extends AsyncTask {
	final HuzhengNotificationService owner;
	private final String url;
	private final JSONObject params;
	private final AtomicInteger count;
	
	PushInfoTask(HuzhengNotificationService owner, String url, JSONObject params
			, AtomicInteger count) {
		this.owner = owner;
		this.url = url;
		this.params = params;
		this.count = count;
	}
	
    @Override
    protected Object doInBackground(Object... params) {
    	// The cast holds because requestPushInfo calls execute with an empty Void array.
    	return requestInBackground((Void[])params);
    }
    
    @Override
    protected void onPostExecute(Object result) {
    	handleResponse((String) result);
    }

	protected String requestInBackground(Void... params) {
        // "-1" marks a failed request; a server reply of exactly "-1" is treated the same way.
        String result = "-1";
		try {
			result = ApiClient.getInstance().post(url, this.params);
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        return result;
	}
	
	protected void handleResponse(String result) {
        if (result == null || "".equals(result)) {
            return;
        }

        try {
        	// With the counter at 3, the first failure leaves 2 and retries, and the second leaves
        	// 1 and retries. The third leaves 0 and falls through to parsing, so at most three
        	// requests are made; any error in parsing is caught below.
        	if ("-1".equals(result) && count.decrementAndGet() > 0) {
				owner.requestPushInfo(this.params, this.count);
				return;
			}
            
            Map<String, Object> map = ApiClient.getInstance().parseResponse(result);         
            if ("1".equals(map.get("returnCode").toString())) {
                List<HomePageMessage> list = HomePageMessage
                        .parseArray(map.get("body"));
                
                if (list == null || list.size() == 0) {
                	return;
                }
                
                Map<String, List<HomePageMessage>> reminds = new HashMap<String, List<HomePageMessage>>();
                // Records keep their list order within each push_type group.
                for (final HomePageMessage queryResult : list) {
                	String pushType = queryResult.getPush_type();
                	List<HomePageMessage> group = reminds.get(pushType);
                	if (group == null) {
                		group = new ArrayList<HomePageMessage>();
                		reminds.put(queryResult.getPush_type(), group);
                	}
                	
                	group.add(queryResult);
                }
                
                List<String> selectedList = new ArrayList<String>();
                // 1002
                owner.collectReminders(selectedList, reminds.get("1002"));
                // 1003
                owner.collectReminders(selectedList, reminds.get("1003"));
                
                if (selectedList.size() == 0) {
                	Log.d("HuzhengNotificationService", "没有提醒");
                	return;
                }
                
                // 取最后一条含户口受理编号的提醒
                String message = null;
                // Each match overwrites the last, so the final match wins. With no match, message
                // stays null and showReminder returns on its empty check.
                for (final String item : selectedList) {
                    if (!TextUtils.isEmpty(item) && item.contains("户口受理编号")) {
                    	message = item;
                    }
                }
                
                owner.showReminder("户政业务提醒",message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
}
