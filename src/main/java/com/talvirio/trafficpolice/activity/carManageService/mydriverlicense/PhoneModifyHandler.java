/*
 * Applies the result of a phone-number change on the UI thread. Code 1 toasts msg.obj. Code 2
 * toasts success, stores msg.obj as userTel through UserInfoStore and closes the screen. Whatever
 * the code, the progress dialog is closed afterwards.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.NetworkUtils;

class PhoneModifyHandler extends Handler {
    final ActivityCarManagerSettingSettingNewPhoneNum activity;

    PhoneModifyHandler(ActivityCarManagerSettingSettingNewPhoneNum activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
            case 1:
                NetworkUtils.showToast(this.activity.context, msg.obj.toString());
                break;
            case 2:
                NetworkUtils.showToast(this.activity.context, "修改成功");
                UserInfoStore.saveValue(this.activity.context, "userTel", msg.obj.toString());
                this.activity.closeActivity();
                break;
        }
        // This step comes after the switch, so it runs after closeActivity in code 2 and also for
        // unknown codes.
        if ((this.activity.progressDialog != null) && (this.activity.progressDialog.isShowing())) {
            this.activity.progressDialog.dismiss();
            this.activity.progressDialog = null;
        }

    }
}
