/*
 * Handles the server reply to an address edit sent from ActivityAddressEdit. A reply whose
 * returnCode equals EReturnCode._1 becomes a what=16 message on the activity's handler. Any other
 * code becomes a text shown through postMessage. Parse errors and transport errors both fall back
 * to the string resource 2131165904.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

    /**
     * 地址编辑回调处理
     *
     */
    class AddressEditCallback extends ResponseCallback {
        final ActivityAddressEdit activity;

        AddressEditCallback(ActivityAddressEdit activity)
        {
            this.activity = activity;
        }
        @Override
        public void onSuccess(Object tag, String response) {
            Log.i("===", "doEdit response: " + response);

            try {
                Map result = activity.requestHelper.parseResponse(response);
                // Concatenating with an empty string turns a numeric or null returnCode into text
                // before parsing. A missing code gives "null", which throws NumberFormatException
                // and lands in the catch block.
                int code = Integer.parseInt(result.get("returnCode") + "");

                if (EReturnCode._1.getReturnCode() == code) {
                    Message msg = activity.handler.obtainMessage();
                    msg.what = 16;
                    activity.handler.sendMessage(msg);
                } else {
                    // The server's returnMsg is preferred, and the resource string is used only
                    // when the reply carries none.
                    Object message = result.get("returnMsg") == null ? activity.getResources().getString(2131165904)
                            : result.get("returnMsg");
                    activity.postMessage(message);
                }
            } catch (Exception e) {
                activity.postMessage(activity.getResources().getString(2131165904));
                Log.e("===", "操作失败： " + e.getMessage());
            }
        }

        @Override
        public void onError(Object tag, Exception error) {
            activity.postMessage(activity.getResources().getString(2131165904));
            Log.e("===", "操作失败： " + error.getMessage());
        }
    }
