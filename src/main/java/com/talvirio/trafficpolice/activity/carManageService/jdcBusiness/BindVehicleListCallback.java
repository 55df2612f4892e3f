/*
 * Handles the reply to the bound-vehicle list request. On the success return code it hands the
 * response body to ActivityMotorVehicleChoose's handler as message 2; otherwise it shows an error
 * text. Parsing goes through the activity's requester. A parse failure or a transport error ends
 * in the generic request-error string.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

/**
 * 绑定车辆列表回调
 * 1，显示车辆列表
 */
class BindVehicleListCallback extends ResponseCallback {
        final ActivityMotorVehicleChoose activity;
        
        BindVehicleListCallback(ActivityMotorVehicleChoose activity) {
        	this.activity = activity;
        }

		@Override
		public void onSuccess(Object data, String result) {
			Log.e("===","\u7ed1\u5b9a\u673a\u52a8\u8f66\u5217\u8868\uff1a "+result);
        	try {
        		// 处理返回的业务异常
                Map map = activity.requester
                        .parseResponse(result);
                // Concatenating with an empty string turns a missing returnCode into the text
                // null. parseInt rejects that text, so the case lands in the catch below.
                int returnCode = Integer.parseInt("" + map.get("returnCode"));
                if (EReturnCode._1.getReturnCode() == returnCode) {
                	Message msg = activity.handler.obtainMessage();
                    msg.what = 2;
                    msg.obj = map.get("body");
                    activity.handler.sendMessage(msg);
                } else {
						// The server's returnMsg is preferred, and the local request-error text is
						// used only when returnMsg is absent.
						Object msg = (map.get("returnMsg") == null ? activity
								.getResources().getString(
										R.string.request_error)
								: map.get("returnMsg"));
						activity.showMessage(msg);
                }
            } catch (Exception e) {
            	Log.e("===","\u83b7\u53d6\u7ed1\u5b9a\u673a\u52a8\u8f66\u5217\u8868\u5931\u8d25\uff1a "+e.getMessage());
                activity.showMessage(activity
                        .getResources().getString(R.string.request_error));
            }
		}

		@Override
		public void onError(Object tag, Exception e) {
			Log.e("===","\u83b7\u53d6\u7ed1\u5b9a\u673a\u52a8\u8f66\u5217\u8868\u5931\u8d25\uff1a "+e.getMessage());
			activity.showMessage(activity
                    .getResources().getString(R.string.request_error));
		}
	};
