/*
 * Forwards the violation query result to the driver-information handler. When returnCode is "1" it
 * sends code 7 with the raw response under "json_str". Otherwise it sends code 12 with returnMsg
 * under "error", and it sends code 8 on a network error.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Bundle;
import android.os.Message;

import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

import org.json.JSONException;

/**
 * 用户违法信息查询网络请求监听。
 */
class PersonalIllegalCallback extends ResponseCallback {

	/**
	 * 驾驶人信息主界面。
	 */
	final DriverInformationActivity activity;
	
	/**
	 * JSON解析
	 */
	private final ApiClient jsonParser;

	PersonalIllegalCallback(DriverInformationActivity activity,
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
			// On unparsable JSON code 8 is sent, as in onError, so the progress dialog is closed.
			msg.what = 8;
			activity.handler.sendMessage(msg);
			return;
		}
		
		// returnCode and returnMsg are read with toString(), so both keys must be present in a
		// parsed response.
		String returnCode = retMap.get("returnCode").toString();
		String returnMsg = retMap.get("returnMsg").toString();
		if ("1".equals(returnCode)){
			msg.what = 7;
			Bundle bundle = new Bundle();
			// The handler parses the whole response itself with PersonalIllegalModel.parseIllegal,
			// so the body is not extracted here.
			bundle.putString("json_str", response);
			msg.setData(bundle);
		}else{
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
		msg.what = 8;
		activity.handler.sendMessage(msg);
	}

}
