package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

/**
 * Reports the cancel-binding result to ActivityConfirmBindDriverLicense. Only a success code posts
 * message 2 to its handler; any other code, a parse failure or a request error shows a message
 * instead.
 */
class CancelBindLicenseCallback extends ResponseCallback {
    final ActivityConfirmBindDriverLicense activity; // 外部类实例引用

    /**
     * @param activity
     * 构造函数初始化
     */
    CancelBindLicenseCallback(ActivityConfirmBindDriverLicense activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, String response) {// 请求取消绑定驾驶证成功
        Log.e("===", "取消绑定驾驶证号： " + response);
        try {
// 解析成map对象
            Map map = activity.apiClient.parseResponse(response);
            // Concatenating with "" turns a missing returnCode into the text "null", which
            // parseInt rejects, so that case lands in the catch and shows the generic server
            // error.
            int returnCode = Integer.parseInt("" + map.get("returnCode"));
            if (EReturnCode._1.getReturnCode() == returnCode) {
//请求取消绑定成功
                Message message = activity.handler.obtainMessage();
                message.what = 2;
                activity.handler.sendMessage(message);
            } else {
//如果服务端返回错误信息使用返回，没有就使用本地
                activity.showMessage(map.get("returnMsg") == null ?
                        activity.getResources().getString(R.string.error_server)
                        : map.get("returnMsg"));
            }
        } catch (Exception e) {
            Log.e("===", "取消绑定驾驶证失败： " + e.getMessage());
            activity.showMessage(activity.getResources().getString(R.string.error_server));
        }
    }

    /**
     * Request errors show the same generic server-error text as parse failures.
     */
    @Override
    public void onError(Object tag, Exception error) {
        Log.e("===", "取消绑定驾驶证失败： " + error.getMessage());
        activity.showMessage(activity.getResources().getString(R.string.error_server));
    }
}
