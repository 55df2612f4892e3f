/*
 * Turns the server's reply to a check request into a message for ActivityMotorVehicleChoose's
 * handler: 3 when the success return code comes back, 4 with an error text otherwise. Parsing uses
 * the ApiClient passed in at construction rather than one held by the activity. Each path,
 * including parse exceptions and transport errors, ends by sending message 3 or 4, so the handler
 * gets the chance to dismiss its progress dialog.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

/**
 *	点击列表项验证网办条件
 */
class CheckNetworkCallback extends ResponseCallback {
    final ActivityMotorVehicleChoose activity;
    /** API 调用器，用于解析返回的数据 */
    private final ApiClient parser;

    CheckNetworkCallback(ActivityMotorVehicleChoose activity, ApiClient parser) {
        this.activity = activity;
        this.parser = parser;
    }

    @Override
    public void onSuccess(Object data, String result) {
    	Log.e("===","\u68c0\u67e5\u7f51\u529e\uff1a "+result);
        try {
        	Map map = parser
                    .parseResponse(result);
        	// A missing returnCode becomes the string null, which parseInt rejects, so that case
        	// is reported as message 4 with the request-error text.
        	int returnCode = Integer.parseInt("" + map

	                    .get("returnCode"));

            if (EReturnCode._1.getReturnCode() == returnCode) {
                Message msg = activity.handler.obtainMessage();
                msg.what = 3;
                activity.handler.sendMessage(msg);
            } else {
            	Object errorMsg = (map.get("returnMsg") == null ? activity
                        .getResources().getString(R.string.request_error)
                        : map.get("returnMsg"));

                // Message 4 carries the text in obj, and the handler shows it in a popup whose
                // confirm ends the business.
                Message msg = activity.handler.obtainMessage();
                msg.what = 4;
                msg.obj = errorMsg;
                activity.handler.sendMessage(msg);

            }
        } catch (Exception e) {
        	Log.e("===","\u68c0\u9a8c\u7f51\u529e\u5931\u8d25"+e.getMessage());
            Message msg = activity.handler.obtainMessage();
            msg.what = 4;
            msg.obj = activity.getResources().getString(R.string.request_error);
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Object data, Exception e) {
    	Log.e("===","\u68c0\u9a8c\u7f51\u529e\u5931\u8d25\uff1a "+e.getMessage());
        Message msg = activity.handler.obtainMessage();
        msg.what = 4;
        msg.obj = activity.getResources().getString(R.string.request_error);
        activity.handler.sendMessage(msg);
    }
}
