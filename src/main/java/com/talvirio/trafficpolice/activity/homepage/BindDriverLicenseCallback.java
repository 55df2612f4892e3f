/*
 * Handles the response to the bind-driver-licence request of ActivityConfirmBindDriverLicense. A
 * successful response is parsed with the activity's API client. A matching return code sends
 * message 4 to the activity's handler with the bound licence details, or with null. Any other
 * code, a parse failure or a network error shows a message to the user instead.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.model.ModelBindDrvlicense;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class BindDriverLicenseCallback extends ResponseCallback {
    final ActivityConfirmBindDriverLicense activity;

    BindDriverLicenseCallback(ActivityConfirmBindDriverLicense activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        Log.e("===", "绑定驾驶证号： " + response);
        try {
            Map<String, Object> background = this.activity.apiClient.parseResponse(response);

            int returnCode = Integer.parseInt("" + background.get("returnCode"));
            if (EReturnCode._1.getReturnCode() == returnCode) {
                String dabh = UserInfoStore.nullToEmpty(background.get("dabh"));
                String drvLicense = UserInfoStore.nullToEmpty(background.get("drvlicense"));

                ModelBindDrvlicense license = null;
                // A model is built when dabh or drvlicense is non-empty. When both are empty,
                // msg.obj stays null, so the receiver of message 4 must accept null.
                if (!TextUtils.isEmpty(dabh) || !TextUtils.isEmpty(drvLicense)) {
                    license = new ModelBindDrvlicense();
                    license.dabh = dabh;
                    license.drvlicense = drvLicense;
                }
                Message msg = activity.handler.obtainMessage();
                msg.what = 4;
                msg.obj = license;
                activity.handler.sendMessage(msg);
            } else {
                // Uses the server's returnMsg when present and the generic connection error string
                // otherwise.
                Object returnMsg = background.get("returnMsg") == null ? activity.getResources().
                        getString(R.string.connection_exception) : background.get("returnMsg");

                activity.showMessage(returnMsg);
            }
        } catch (Exception e) {
            Log.e("===", "加载绑定驾驶证失败： " + e.getMessage());
            // Any exception, including a non-numeric returnCode, shows the same generic connection
            // error as onError.
            activity.showMessage(activity.getResources().getString(R.string.connection_exception));
        }
    }

    @Override
    public void onError(Object tag, Exception error) {
        Log.e("===", "加载绑定驾驶证失败： " + error.getMessage());
        activity.showMessage(activity.getResources().getString(R.string.connection_exception));
    }
}
