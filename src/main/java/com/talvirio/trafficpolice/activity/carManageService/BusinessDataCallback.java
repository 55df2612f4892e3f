/*
 * Parses the auxiliary business-info response and posts the outcome to the activity's handler.
 * When returnCode is "1" it posts code 7 with the body, any other code posts 12 with returnMsg
 * under "error", and a request error posts 8. MotorVehicleInformationHandler turns these codes
 * into screen updates.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Bundle;
import android.os.Message;

import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

/**
 * 车辆业务辅助信息异步回调
 */
class BusinessDataCallback extends ResponseCallback {
	final MotorVehicleInformationActivity activity;
	private final ApiClient jsonParser;

	BusinessDataCallback(MotorVehicleInformationActivity activity, ApiClient jsonParser) {
		this.activity = activity;
		this.jsonParser = jsonParser;
	}

	@Override
	public void onSuccess(Object type, String json) {
		// Taken from the activity's handler so that sendMessage delivers it there. If the JSON
		// fails to parse, the method returns without posting anything.
		Message message = activity.handler.obtainMessage();
		Map<String, Object> map = null;
		String returnCode = "0";
		String returnMsg = "";

		try {
			map = jsonParser.parseJson(json);
		} catch (Exception e1) {
			e1.printStackTrace();
			return;
		}

		returnCode = map.get("returnCode").toString();
		returnMsg = map.get("returnMsg").toString();
        
        //1、获取成功
        if("1".equals(returnCode)) {
        	//2、通知主线程，更新视图
         message.what = 7; //7-业务辅助信息加载完成
         message.obj = map.get("body");//业务辅助信息
         
    	} else {
        	message.what = 12;
        	Bundle data = new Bundle();
        	data.putString("error", returnMsg);
        	message.setData(data);
        }
        
        activity.handler.sendMessage(message);
    }

    @Override
    public void onError(Object type, Exception object) {
        Message message = activity.handler.obtainMessage();
        message.what = 8;
        activity.handler.sendMessage(message);
    }
}
