/*
 * Runs one delayed user-action report. It first sends a realtime MobileAgent event labelled with
 * the function id. It then puts that id on the application's shared ModelUserAction, serialises
 * the model with Gson and posts the JSON to the save-user-action URL.
 */
package com.talvirio.trafficpolice.analytics;

import android.util.Log;

import com.chinaMobile.MobileAgent;
import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import com.talvirio.trafficpolice.model.ModelUserAction;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.GsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报数据内部执行体
 *
 */
class ActionReportTask implements Runnable {
	final ActionReporter owner;
	private final String functionId;

	ActionReportTask(ActionReporter reporter, String functionId) {
		this.owner = reporter;
		this.functionId = functionId;
	}

	@Override
	public void run() {
		//上报所有的点击事件
		MobileAgent.onEventRT(ActionReporter.appContext, "", "UserAction@@"
				+ this.functionId);
		Log.i("itemname", this.functionId);
		ModelUserAction userActionModel = TrafficPoliceApplication
				.getInstance().getUserAction();
		// The shared model is changed in place, so this id stays on it after the task ends.
		userActionModel.setFunctionId(functionId);
		String userAction = GsonHelper.getInstance().toJson(userActionModel);
		Log.e("Abel","functionId"+this.functionId);
		try {
			ApiClient.getInstance().sendRequest(ApiUrls.saveUserActionUrl,
					new JSONObject(userAction), new ActionReportCallback(this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
