/*
 * Parses the business-progress response and posts to the activity's handler. When returnCode is
 * "1" it posts code 11 carrying the body, and otherwise code 12 with returnMsg under "error". The
 * handler passes the body to businessDealProgress or shows the message.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Bundle;
import android.os.Message;

import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

import org.json.JSONException;

/**
 * 业务办理进度异步回调
 */
class BusinessProgressCallback extends ResponseCallback {
    private final ApiClient jsonParser;
    final MotorVehicleInformationActivity activity;
    
    BusinessProgressCallback(MotorVehicleInformationActivity activity, ApiClient jsonParser) {
    	this.activity = activity;
    	this.jsonParser = jsonParser;
    }
    
    @Override
    public void onSuccess(Object type, String json) {
        Message message = activity.handler.obtainMessage();
        Map<String, Object> map = null;
        String returnCode = "0";
        String returnMsg = "";
        
        try {
			map = jsonParser.parseJson(json);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
        
        returnCode = map.get("returnCode").toString();
        returnMsg = map.get("returnMsg").toString();
        
        //1、获取成功
        if("1".equals(returnCode)) {
        	//2、通知主线程，更新视图
            message.what = 11; //11-业务办理进度
            message.obj = map.get("body");//业务办理进度信息
            
        } else {
        	message.what = 12;
        	Bundle data = new Bundle();
        	data.putString("error", returnMsg);
        	message.setData(data);
        }
        // Sent from both branches, so each response that parses produces exactly one message.
        activity.handler.sendMessage(message);
    }

    @Override
    public void onError(Object type, Exception object) {
    }
}
