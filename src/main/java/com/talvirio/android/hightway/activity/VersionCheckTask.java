/*
 * Runs the same checkVersion flow for HightwayActivity, keeping the parsed list in
 * activity.versionInfos and sending results through activity.weakHandler. The dialog is shown at
 * start only while has_data is false, and any non-null reply sets has_data to true. Status "0"
 * sends message 1 with the list, "108" sends 5, and any other status or a null reply sends 4. A
 * reply lacking returnInfo sends nothing. Codes 1 and 5 are the ones ActivityWeakHandler acts on.
 */
package com.talvirio.android.hightway.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.talvirio.android.hightway.model.AuthRequest;
import com.talvirio.android.hightway.model.ModelRouteInfo;
import com.talvirio.android.hightway.util.ProgressDialogHelper;
import com.talvirio.android.hightway.util.PreferenceUtil;
import com.talvirio.android.hightway.util.SoapResponseParser;
import com.talvirio.android.hightway.util.WebServiceClient;

import org.ksoap2.serialization.SoapObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

/**
 * AsyncTask 版本检查异步任务
 *
 */
class VersionCheckTask extends AsyncTask<Object, Object, Object> {
	
	final HightwayActivity activity;
	
	VersionCheckTask(HightwayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if(!PreferenceUtil.getBoolean2(activity.context, "has_data")) {
			ProgressDialogHelper.getInstance(this.activity).show("正在加载数据，请稍候..", this.activity);
		} 
	}

	@Override
	protected Object doInBackground(Object... params) {
	  return WebServiceClient.callWebService("http://impl.services.biz.example/", ServerSetting.address("http://service10.vendor.example") + "/tsp-api-jax-ws/SpeedWayServiceImplPort?wsdl", "checkVersion", AuthRequest.create());
	}
	
	/**
	 * 处理服务器返回的信息
	 */
	@Override
	protected void onPostExecute(Object object) {
		// The message comes from the handler's pool, so its target is already set and sendMessage
		// needs nothing more.
		Message message = activity.weakHandler.obtainMessage();
		if (object != null) {
			// Set before the status is checked, so even an error reply keeps the dialog from
			// showing on the next run.
			PreferenceUtil.setBoolean(activity,
					"has_data", true);
			SoapObject result = (SoapObject) object;
			if (result.hasProperty("returnInfo")) {
				SoapObject info = (SoapObject) result
						.getProperty("returnInfo");
				ModelRouteInfo routeInfo = SoapResponseParser.parseResponseStatus(info);
				if ("0".equals(routeInfo.getEndName())) {
					activity.versionInfos = SoapResponseParser
							.parseVersionInfos(result);
					message.obj = activity.versionInfos;
					message.what = 1;
					activity.weakHandler.sendMessage(message);
				} else {
					if ("108".equals(routeInfo.getEndName())) {
						message.what = 5;
						activity.weakHandler.sendMessage(message);
					} else {
						message.what = 4;
						activity.weakHandler.sendMessage(message);
					}
				}
			}
		} else {
			message.what = 4;
			activity.weakHandler.sendMessage(message);
		}
	}
}
