/*
 * Turns the driver-licence query response into messages for the driver-information handler. Code 9
 * carries the whole raw response under "json_str" for the handler to parse, and code 12 carries
 * returnMsg under "error". Code 10 reports a network or parse failure.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Bundle;
import android.os.Message;

import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

import org.json.JSONException;

/**
 * 请求获取驾驶人信息网络请求回调监听。
 */
class DriveLicenseCallback extends ResponseCallback {

	/**
	 * 驾驶人信息查询主界面。
	 */
	final DriverInformationActivity activity;
	
	/**
	 * JSON解析
	 */
	private final ApiClient jsonParser;

	DriveLicenseCallback(DriverInformationActivity activity,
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
			// On unparsable JSON code 10 is sent, as in onError.
			msg.what = 10;
			activity.handler.sendMessage(msg);
			return;
		}
		
		// returnCode is compared as a string after toString(), so a numeric 1 and the text "1"
		// both count as success.
		String returnCode = retMap.get("returnCode").toString();
		String returnMsg = retMap.get("returnMsg").toString();
		if ("1".equals(returnCode)) {
			msg.what = 9;
			Bundle bundle = new Bundle();
			// The full response is passed on, not just the body, because
			// DriveLicenseModel.parseDriveLicense reads it on the handler side.
			bundle.putString("json_str", response);
			msg.setData(bundle);
		} else {
			msg.what = 12;
			Bundle bundle = new Bundle();
			bundle.putString("error", returnMsg);
			msg.setData(bundle);
		}
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onError(Object tag, Exception e) {
		Message msg = activity.handler.obtainMessage();
		msg.what = 10;
		activity.handler.sendMessage(msg);
	}

}
