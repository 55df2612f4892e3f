/*
 * Handles the server's answer to a cancel-appointment request for AppointmentQueryActivity. A
 * reply whose returnCode matches EReturnCode._1 sends message 0 to the activity's handler, and any
 * other code shows the server's returnMsg as a toast. A reply that cannot be read, or a transport
 * error, shows a fixed retry message instead, posted to the UI thread.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

/**
 * 取消预约请求回调
 *
 * @FileName CancelAppointmentCallback.java
 * @ClassName CancelAppointmentCallback
 */
class CancelAppointmentCallback extends ResponseCallback {

    /**
     * 当前Activity监听引用
     */
    final AppointmentQueryActivity appointmentQueryActivity;

    CancelAppointmentCallback(AppointmentQueryActivity appointmentQueryActivity) {
        this.appointmentQueryActivity = appointmentQueryActivity;
    }

    @Override
    public void onSuccess(Object cookie, String response) {
        Log.i("ABC", "findQuickpayInfo response: " + response);
        try {
            // Any exception from here on lands in the catch and shows the fixed failure toast.
            // That includes a missing returnCode, since "" + null becomes "null" and parseInt
            // rejects it, and a non-numeric one.
            Map<String, Object> responseMap = ApiClient.getInstance().parseResponse(response);

            // 处理返回信息
            int returnCode = Integer.parseInt("" + responseMap.get("returnCode"));
            // Final so that the Runnable below can capture it.
            final String returnMsg = (String) responseMap.get("returnMsg"); // 返回信息

            if (EReturnCode._1.getReturnCode() == returnCode) { // 成功
                // Only a code equal to EReturnCode._1 counts as success; what message 0 does is up
                // to the activity's handler.
                appointmentQueryActivity.handler.sendEmptyMessage(0);
            } else {
                // The toast is sent through runOnUiThread, so it is shown on the UI thread
                // whichever thread runs this callback.
                appointmentQueryActivity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        appointmentQueryActivity.showToast(returnMsg);
                    }
                });
            }
        } catch (Exception e) {
            Log.e("===", "-- " + e.getMessage());
            showCancelFailed();
        }
    }

    @Override
    public void onError(Object error, Exception e) {
        // Transport failures end in the same fixed toast as unreadable replies.
        Log.e("===", "-- " + e.getMessage());
        showCancelFailed();
    }

    /**
     * 在UI线程提示取消预约失败
     */
    private void showCancelFailed() {
        appointmentQueryActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                appointmentQueryActivity.showToast("取消预约失败，请稍后重试");
            }
        });
    }

}
