/*
 * Asks the SOAP service for current data versions and forwards the answer to home.uiHandler.
 * onPreExecute shows a progress dialog only while the has_data preference is false, and
 * onPostExecute sets that flag after any non-null reply, whatever its status. Status "0" sends
 * message 1 with the parsed version list, "108" sends 5, and other statuses or a null reply send
 * 4. A reply without returnInfo sends nothing.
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
class HomeVersionCheckTask extends AsyncTask<Object, Object, Object> {
	
	final ActivityHome home;
	
	// 构造函数
	HomeVersionCheckTask(ActivityHome home){
		this.home = home;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if(!PreferenceUtil.getBoolean2(home.context, "has_data")) {
			ProgressDialogHelper.getInstance(this.home).show("正在加载数据，请稍候..", this.home);
		} 
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The checkVersion call carries only the authentication request.
		return WebServiceClient.callWebService("http://impl.services.biz.example/", ServerSetting.address("http://service10.vendor.example") + "/tsp-api-jax-ws/SpeedWayServiceImplPort?wsdl", "checkVersion", AuthRequest.create());
	}
	
	/**
	 * 处理服务器返回的信息
	 */
	@Override
	protected void onPostExecute(Object object) {
		Message message = home.uiHandler.obtainMessage();
		if (object != null) {
			PreferenceUtil.setBoolean(home,
					"has_data", true);
			SoapObject result = (SoapObject) object;
			if (result.hasProperty("returnInfo")) {
				SoapObject info = (SoapObject) result
						.getProperty("returnInfo");
				ModelRouteInfo routeInfo = SoapResponseParser.parseResponseStatus(info);
				if ("0".equals(routeInfo.getEndName())) {
					// The parsed list is kept on home.nodeList and also sent in obj, so the
					// handler and the activity share the same list object.
					home.nodeList = SoapResponseParser
							.parseVersionInfos(result);
					message.obj = home.nodeList;
					message.what = 1;
					home.uiHandler.sendMessage(message);
				} else {
					if ("108".equals(routeInfo.getEndName())) {
						message.what = 5;
						home.uiHandler.sendMessage(message);
					} else {
						message.what = 4;
						home.uiHandler.sendMessage(message);
					}
				}
			}
		} else {
			message.what = 4;
			home.uiHandler.sendMessage(message);
		}
	}
	
}
