/*
 * Parses the business-progress query response and forwards it to the driver-information activity's
 * handler. When returnCode is "1" it sends code 11 with the response body in msg.obj. Otherwise it
 * sends code 12 with returnMsg under the "error" key.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Bundle;
import android.os.Message;

import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

import org.json.JSONException;

/**
 * 业务办理进度查询网络请求监听。
 */
class BusinessDealProgressCallback extends ResponseCallback {

	/**
	 * 驾驶人信息主界面。
	 */
	final DriverInformationActivity activity;
	
	/**
	 * JSON解析
	 */
	private final ApiClient jsonParser;

	BusinessDealProgressCallback(DriverInformationActivity activity,
			ApiClient jsonParser) {
		super();
		this.activity = activity;
		this.jsonParser = jsonParser;
	}

	@Override
	public void onSuccess(Object tag, String response) {
		Message msg = activity.handler.obtainMessage();
		Map<String, Object> retMap = null;
		try {
			retMap = jsonParser.parseJson(response);
		} catch (JSONException e) {
			e.printStackTrace();
			// When the JSON cannot be parsed, the method returns without sending any message, so
			// the handler gets no notice.
			return;
		}
		
		Object returnCodeObj = retMap.get("returnCode");
		String returnMsg = retMap.get("returnMsg").toString();
		// 判断查询情况
		if ("1".equals(returnCodeObj.toString())) {// 成功
			msg.what = 11;
			msg.obj = retMap.get("body");
		} else {// 失败
			msg.what = 12;
			Bundle bundle = new Bundle();
			bundle.putString("error", returnMsg);
			msg.setData(bundle);
		}
		activity.handler.sendMessage(msg);
	}

	/**
	 * Network errors are not forwarded, so the handler receives no message for them.
	 */
	@Override
	public void onError(Object tag, Exception e) {
		
	}

}
