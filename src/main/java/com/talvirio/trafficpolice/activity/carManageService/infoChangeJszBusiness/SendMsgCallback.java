/*
 * Turns the server's reply to the apply request into a message for the host's handler. what 17
 * carries the application number on success, and what 18 carries a failure reason or nothing. The
 * message is sent in a finally block, so each onSuccess call posts one message even when parsing
 * throws.
 */
package com.talvirio.trafficpolice.activity.carManageService.infoChangeJszBusiness;

import android.os.Message;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

/**
 * JDCBusinessSendMsg
 * 申请请求的回调
 */

class SendMsgCallback extends ResponseCallback {
	
	SendMsgCallback(final InfoChangeJSZActivityJDCBusinessSendMsg activity) {
	      host = activity;
	}
	
	final InfoChangeJSZActivityJDCBusinessSendMsg host;
	
	
	@Override
	public void onSuccess(Object tag, String response) {

    	Message message = host.handler.obtainMessage();
    	
    	JSONObject jsonObject;
        try {
        	jsonObject = new JSONObject(response);
			// returnCode arrives as a string and is parsed here. A missing or non-numeric value
			// throws, and the catch reports it as failure 18 with obj left null.
			int returnCode = Integer.parseInt(jsonObject.getString("returnCode"));
			if (EReturnCode._1.getReturnCode() == returnCode) {
            	// 申请信息已发
				message.obj = jsonObject.getString("applyno");
				message.what = 17;
			} else {
				// 申请失败，并提示失败原因
				message.obj = (jsonObject.isNull("returnMsg")) ? 
						host.getResources().getString(2131165904) : jsonObject.getString("returnMsg");
				message.what = 18;
			}
        	
		} catch (Exception e) {
			message.what = 18;
		} finally {
			host.handler.sendMessage(message);
		}
    }

	@Override
	public void onError(Object obj, Exception excep) {
    	
		// A request error posts failure 18 with no text, so the handler shows its default busy
		// message.
		Message message = host.handler.obtainMessage();
		message.what = 18;
		host.handler.sendMessage(message);
    }
}
