/*
 * Dispatches messages for the driver-license binding screen. What 1 toasts the text in obj. What 2
 * broadcasts a refresh with business "refreshBindDrvlicense" and then calls openNext. Other codes
 * do nothing beyond closing the dialog.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.utils.NetworkUtils;

class DriverLicenseBindHandler extends Handler {
    final ActivityRealLoginBindDriverLicense activity;

    DriverLicenseBindHandler(ActivityRealLoginBindDriverLicense activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any open progress dialog is dismissed and cleared first, whatever the message code, so
        // the request's spinner ends on every outcome.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }

        switch (msg.what) {
            case 1:
                NetworkUtils.showToast(activity.context, msg.obj.toString());
                break;
            case 2:
                Intent intent = new Intent("com.talvirio.trafficpolice.activity.carManageService.refresh");
                intent.putExtra("business", "refreshBindDrvlicense");
                // The refresh broadcast is sent before openNext, so receivers get it whatever
                // openNext then does.
                activity.sendBroadcast(intent);
                activity.openNext();
                break;
            default:
                break;
        }
    }
}
