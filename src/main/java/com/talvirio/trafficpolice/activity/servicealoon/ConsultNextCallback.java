/*
 * Handles the response to a consult-next request and reports to the activity only through its
 * handler. The callback dismisses the progress dialog, parses the body's data into
 * ImmigrationConsulNextInfo items and stores a map built from them in nextInfoMap. It then takes
 * the first level-0 item as nextInfo and posts message 1. Every failure path sets errorMessage and
 * posts message 2.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import com.talvirio.trafficpolice.model.ImmigrationConsulNextInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;
import com.cylalix.wicity.core.StringUtil;

import java.util.List;

import org.json.JSONObject;

class ConsultNextCallback extends ResponseCallback {
	final ImmigrationConsultNextActivity activity;

	ConsultNextCallback(ImmigrationConsultNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object tag, String str) {
		activity.progressDialog.dismiss();
		try {
			JSONObject json = new JSONObject(str);
			// A missing body object makes optJSONObject return null, and the resulting exception
			// lands in the catch below, which also ends in message 2.
			if (json.optInt("returnCode") == EReturnCode._1.getReturnCode()) {
				if (!StringUtil.isNullOrEmpty(json.optJSONObject("body").optString("data"))) {
					List<ImmigrationConsulNextInfo> items = ImmigrationConsulNextInfo.parserInfo(json.optJSONObject("body").optString("data"));
					if (items != null && items.size() != 0) {
						activity.nextInfoMap = ImmigrationConsulNextInfo.parserInfo(items);
						// If no item has level 0, neither message is sent, so the screen keeps its
						// current state.
						for (final ImmigrationConsulNextInfo item : items) {
							if (item.getLevel() == 0) {
								activity.nextInfo = item;
								activity.handler.sendEmptyMessage(1);
								break;
							}
						}
					} else {
						activity.errorMessage = json.optString("returnMsg");
						activity.handler.sendEmptyMessage(2);
					}
				} else {
					activity.errorMessage = json.optString("returnMsg");
					activity.handler.sendEmptyMessage(2);
				}

			} else {
				activity.errorMessage = json.optString("returnMsg");
				activity.handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.errorMessage = "获取数据失败";
			activity.handler.sendEmptyMessage(2);
		}
	}

	@Override
	public void onError(Object tag, Exception e) {
		activity.progressDialog.dismiss();
		activity.errorMessage = "获取数据失败";
		activity.handler.sendEmptyMessage(2);
	}

}
