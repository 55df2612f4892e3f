/*
 * Loads the license already bound to the user for the personal-info activity. On the success code
 * it copies the top-level dabh and drvlicense fields of the reply into a ModelBindDrvlicense and
 * posts it as what 20. Other codes, parse failures and network errors are only logged, and no
 * message reaches the handler.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.ModelBindDrvlicense;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class DriverLicenseModelCallback extends ResponseCallback {
    final PersonalMessagerActivity activity;

    DriverLicenseModelCallback(PersonalMessagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, String message) {
        Log.e("===", "绑定驾驶证号： " + message);
        try {
            Map map = activity.requestClient.parseToMap(message);
            //得到返回值
            int returnCode = Integer.parseInt(map.get("returnCode") + "");
            if (EReturnCode._1.getReturnCode() == returnCode) {            //返回成功
                ModelBindDrvlicense mbd = new ModelBindDrvlicense();
                // Each field stays null when its key is absent, rather than becoming the text
                // "null".
                mbd.dabh = map.get("dabh") == null ? null : map.get("dabh").toString();
                mbd.drvlicense = map.get("drvlicense") == null ? null : map.get("drvlicense").toString();
                Message msg = activity.messageHandler.obtainMessage();
                msg.what = 20;
                msg.obj = mbd;
                activity.messageHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            Log.e("===", "加载绑定驾驶证失败： " + e.getMessage());
        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        Log.e("===", "加载绑定驾驶证失败： " + e.getMessage());
    }
}
