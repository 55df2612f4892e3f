/*
 * Loads the list of bound vehicles. When returnCode parses to the EReturnCode success value, the
 * body is posted as what 21 to the personal-info activity's handler. Any other code, a parse
 * failure or a network error is only logged, so the handler receives nothing.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class BoundVehicleListCallback extends ResponseCallback {
    final PersonalMessagerActivity activity;

    BoundVehicleListCallback(PersonalMessagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, String message) {
        Log.e("===", "绑定机动车列表： " + message);
        try {
            Map map = activity.requestClient.parseToMap(message);
            //得到返回值
            int returnCode = Integer.parseInt(map.get("returnCode") + "");
            if (EReturnCode._1.getReturnCode() == returnCode) {            //返回成功
                //处理业务结果。
                Message msg = activity.messageHandler.obtainMessage();
                msg.what = 21;
                msg.obj = map.get("body");
                activity.messageHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            Log.e("===", "获取绑定机动车列表失败： " + e.getMessage());
        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        Log.e("===", "获取绑定机动车列表失败： " + e.getMessage());
    }
}
