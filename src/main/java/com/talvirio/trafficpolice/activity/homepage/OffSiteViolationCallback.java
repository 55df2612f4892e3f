/*
 * Handles the off-site violation query from the vehicle binding screen. A "1" code posts what 6
 * with the reply body to that screen's handler, which builds the violation list. A rejected code
 * shows returnMsg, or a fixed fallback text when it is absent, and a network error shows the
 * generic text.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class OffSiteViolationCallback extends ResponseCallback {
    final ActivityRealLoginBindMotorVehicle activity;

    OffSiteViolationCallback(ActivityRealLoginBindMotorVehicle vehicle) {
        this.activity = vehicle;
    }

    @Override
    public void onSuccess(Object tag, String message) {
        Log.e("===", "非现场违法信息： " + message);

        Map<String, Object> map = null;
        try {
            map = activity.apiClient.parseToMap(message);
        } catch (Exception e1) {
            e1.printStackTrace();
            // An unparseable reply only prints the trace and returns, so the user sees no message
            // in that case.
            return;
        }

        String code = map.get("returnCode").toString();
        if ("1".equals(code)) {
            Message msg = activity.handler.obtainMessage();
            msg.what = 6;
            msg.obj = map.get("body");
            activity.handler.sendMessage(msg);
        } else {
            activity.showMessage(map.get("returnMsg") == null ? "查询失败，请检查您的查询条件!" : (String) map.get("returnMsg"));

        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        activity.showMessage(activity.getResources().getString(R.string.network_exception));
    }
}
