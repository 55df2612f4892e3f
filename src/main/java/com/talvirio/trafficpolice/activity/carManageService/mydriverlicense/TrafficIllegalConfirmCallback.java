/*
 * Reads the server reply to the violation confirmation request and reports it through
 * activity.sendMessage. Success passes code 2, and failure passes code 1 with a message; these are
 * the two codes TrafficIllegalConfirmHandler acts on.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class TrafficIllegalConfirmCallback extends ResponseCallback {
	// 变量声明
	final ActivityTrafficIllegalConfirm activity;

	TrafficIllegalConfirmCallback(ActivityTrafficIllegalConfirm activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object request, String response) {
		Log.e("===", "： " + response);
		try {
			Map<String, Object> apiMap = activity.apiClient
					.parseResponse(response);
			// Joining with "" turns a null returnCode into "null", which parseInt rejects. A
			// missing code therefore ends in the catch with the "fetch failed" text and code 1.
			int returnCode = Integer.parseInt("" + apiMap.get("returnCode"));
			if (EReturnCode._1.getReturnCode() == returnCode) {
				activity.sendMessage(apiMap.get("returnMsg"), 2);
			} else {
				// When returnMsg is missing, the failure text falls back to "获取绑定失败".
				activity.sendMessage(
						apiMap.get("returnMsg") == null ? "获取绑定失败" : apiMap
								.get("returnMsg"), 1);
			}
		} catch (Exception e) {
			Log.e("===", "获取失败： " + e.getMessage());
			activity.sendMessage("获取失败", 1);
		}
	}

	@Override
	public void onError(Object request, Exception exception) {
		// A failed request gets the same "fetch failed" text and code 1 as a reply that cannot be
		// parsed.
		Log.e("===", "获取失败： " + exception.getMessage());
		activity.sendMessage("获取失败", 1);
	}
}
