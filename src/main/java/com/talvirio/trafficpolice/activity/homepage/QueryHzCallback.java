/*
 * Posts the body of a successful queryHz reply to the personal-info activity's handler as message
 * 21575, and the receiver parses it. Non-success codes, parse failures and network errors are only
 * logged. No message is sent then, so the screen keeps what it showed.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class QueryHzCallback extends ResponseCallback {
    final PersonalMessagerActivity activity;

    QueryHzCallback(PersonalMessagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, String message) {
        Log.i("===", "queryHz response: " + message);
        try {
            Map map = activity.requestClient.parseToMap(message);
            //得到返回值
            int returnCode = Integer.parseInt(map.get("returnCode") + "");
            if (EReturnCode._1.getReturnCode() == returnCode) {            //返回成功
                //加载成功
                Message msg = activity.messageHandler.obtainMessage();
                msg.what = 21575;
                msg.obj = map.get("body");
                activity.messageHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            Log.e("===", "加载业务办理进度失败：" + e.getMessage());
        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        Log.e("Exception", "Exception：" + e.getMessage());
    }
}
