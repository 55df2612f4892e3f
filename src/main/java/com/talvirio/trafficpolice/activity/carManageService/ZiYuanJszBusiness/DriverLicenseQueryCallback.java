/*
 * Handles the reply to the bound-licence query. On the success code it posts message 2 carrying a
 * ModelBindDrvlicense, or null when the reply has no drvlicense; DriverLicenseHandler then stores
 * the numbers and requests the details. Any other code, a parse failure or a transport error goes
 * to showMessage, using returnMsg or falling back to the network-failure string, and nothing is
 * posted.
 */
package com.talvirio.trafficpolice.activity.carManageService.ZiYuanJszBusiness;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ModelBindDrvlicense;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class DriverLicenseQueryCallback extends ResponseCallback {
    final ZiYuanJSZActivityDriverLicenseInfo activity;

    DriverLicenseQueryCallback(ZiYuanJSZActivityDriverLicenseInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object userData, String resp) {
        Log.i("===","findBindDrvlicense response: "+resp);
        try {
            // Obtained before parsing but sent only on the success branch; on the other paths it
            // is never sent.
            Message msg = activity.handler.obtainMessage();
            Map<String, Object> drvlicenseJson = activity.requestManager.parseResponse(resp);
            int returnCode = Integer.parseInt(drvlicenseJson.get("returnCode") + "");
            if (EReturnCode._1.getReturnCode() == returnCode) {//成功
                msg.what = 2;
                // Stays null when drvlicense is absent, which tells the handler there is nothing
                // to load.
                ModelBindDrvlicense bindInfo = null;
                if (drvlicenseJson.get("drvlicense") != null) {
                    bindInfo = new ModelBindDrvlicense();
                    bindInfo.drvlicense = drvlicenseJson.get("drvlicense").toString();//绑定的驾驶证号
                    // dabh is optional; without it the model keeps its default for that field.
                    if (drvlicenseJson.get("dabh") != null) {
                        bindInfo.dabh = drvlicenseJson.get("dabh").toString();//档案编号
                    }
                }
                msg.obj = bindInfo;
                activity.handler.sendMessage(msg);

            } else {
                activity.showMessage(drvlicenseJson.get("returnMsg") == null ? activity.getResources().getString(R.string.toast_error_network_failed) : drvlicenseJson.get("returnMsg"));
            }
        } catch (Exception e) {
            Log.e("===", "加载我的驾驶证失败： " + e.getMessage());
            activity.showMessage((Object) activity.getResources().getString(R.string.toast_error_network_failed));
        }
    }

    @Override
    public void onError(Object userData, Exception e) {
        Log.e("===", "加载我的驾驶证： " + e.getMessage());
        activity.showMessage((Object) activity.getResources().getString(R.string.toast_error_network_failed));
    }
}
