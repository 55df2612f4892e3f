/*
 * Handles the reply to binding a motor vehicle from the real-name login screen, reading it with
 * org.json. Success posts a bare what 2 to that screen's handler, which broadcasts a refresh and
 * closes the screen. A rejected code shows returnMsg, and parse errors or network failures show
 * the generic network text.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

class RealNameVehicleBindCallback extends ResponseCallback {
    final ActivityRealLoginBindMotorVehicle activity;

    RealNameVehicleBindCallback(ActivityRealLoginBindMotorVehicle vehicle) {
        this.activity = vehicle;
    }

    @Override
    public void onSuccess(Object tag, String message) {
        Log.i("xxxx", "response: " + message);
        try {
            JSONObject map = new JSONObject(message);
            //得到返回值
            int returnCode = Integer.parseInt(map.getString("returnCode"));
            if (EReturnCode._1.getReturnCode() == returnCode) {            //返回成功
            	Message msg = activity.handler.obtainMessage();
            	msg.what = 2;
            	activity.handler.sendMessage(msg);
            } else {
            	// isNull is true both for a missing key and for an explicit JSON null, so either
            	// case falls back to the network text.
            	activity.showMessage(map.isNull("returnMsg") ? activity.getResources().getString(R.string.network_exception) : map.getString("returnMsg"));
            }
        } catch (Exception e) {
            Log.e("===", "实名登录绑定机动车失败： " + e.getMessage());
        	activity.showMessage(activity.getResources().getString(R.string.network_exception));
        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        Log.e("===", "实名登录绑定机动车失败： " + e.getMessage());
    	activity.showMessage(activity.getResources().getString(R.string.network_exception));
    }
}
