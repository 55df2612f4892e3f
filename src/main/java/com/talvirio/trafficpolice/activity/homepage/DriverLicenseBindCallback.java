/*
 * Handles the reply to binding a driver's license from the real-name binding screen. Success posts
 * a bare what 2 to that screen's handler, which broadcasts a refresh and moves on. A rejected
 * code, an unparseable reply or a network error calls showMessage directly instead of going
 * through the handler.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class DriverLicenseBindCallback extends ResponseCallback {
    final ActivityRealLoginBindDriverLicense activity;

    DriverLicenseBindCallback(ActivityRealLoginBindDriverLicense activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, String message) {
        Log.e("===", "绑定驾驶证号： " + message);
        try {
            Map map = activity.apiClient.parseToMap(message);
            //得到返回值
            int returnCode = Integer.parseInt(map.get("returnCode") + "");
            if (EReturnCode._1.getReturnCode() == returnCode) {            //返回成功
                Message msg = activity.handler.obtainMessage();
                msg.what = 2;
                activity.handler.sendMessage(msg);
            } else {
                // A missing returnMsg falls back to the generic network text. A non-string
                // returnMsg fails the cast and lands in the catch, which shows that same text.
                activity.showMessage(map.get("returnMsg") == null ? activity.getResources().getString(R.string.network_exception) : (String) map.get("returnMsg"));
            }
        } catch (Exception e) {
            Log.e("===", "绑定驾驶证号失败： " + e.getMessage());
            activity.showMessage(activity.getResources().getString(R.string.network_exception));
        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        Log.e("===", "绑定驾驶证号失败： " + e.getMessage());
        activity.showMessage(activity.getResources().getString(R.string.network_exception));
    }
}
