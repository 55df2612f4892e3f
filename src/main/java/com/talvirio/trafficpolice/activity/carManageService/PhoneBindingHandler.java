/*
 * Handles the login screen's results. Codes 24 and 36 show toasts. Code 37 loads the default
 * address and then, depending on the phone number in obj, either opens phone binding or saves a
 * new PersonalInfo and goes to the main screen. After any message, handled or not, a showing
 * loading dialog is dismissed and cleared.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.helper.DefaultAddressLoader;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.emodle.ELoginUserType;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.NetworkUtils;

class PhoneBindingHandler extends Handler {
    final ActivityRealLogin loginActivity;
    PhoneBindingHandler(ActivityRealLogin loginActivity){
        this.loginActivity = loginActivity;
    }
    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            case 24:
                // Shows a fixed string resource from the app's resources.
                NetworkUtils.showToast(loginActivity.context,
                        loginActivity.getResources().getString(2131165577));
                break;

            case 36:
                NetworkUtils.showToast(loginActivity.context, msg.obj.toString());
                break;

            case 37:

                DefaultAddressLoader.loadDefaultAddress(loginActivity.context);
                // An empty string in obj means no phone number is bound. obj must be non-null, or
                // toString throws.
                if ("".equals(msg.obj.toString())) {
                    //未绑定手机号
                    loginActivity.goToBindPhone();
                } else {
                    //刷新收藏信息
                    Intent refreshIntent = new Intent(
                            "com.talvirio.trafficpolice.refreshFavorite");
                    // Listeners for the refreshFavorite action receive "allRefresh" under the
                    // "refresh" extra.
                    refreshIntent.putExtra("refresh", "allRefresh");
                    loginActivity.sendBroadcast(refreshIntent);

                    //已绑定手机号
                    Log.e("===", "已绑定手机号码： " + msg.obj.toString());
                    PersonalInfo userInfo = new PersonalInfo();
                    // The saved record has auto-login off, the bound phone number, the login type
                    // code of ELoginUserType._3, and the activity's lastAccount.
                    userInfo.setAutoLogin(false);
                    userInfo.setPhoneNum(msg.obj.toString());
                    userInfo.setLoginType(ELoginUserType._3.getCode());
                    userInfo.setAccount(loginActivity.lastAccount);
                    //保存用户信息
                    UserInfoStore.saveUserInfo(loginActivity.context, userInfo);
                    loginActivity.goToMain();
                }
                break;
        }

        // Runs after the switch for every code, including unknown ones. Setting the field to null
        // means later checks see no dialog.
        if (loginActivity.loadingDialog != null && loginActivity.loadingDialog.isShowing()) {
            loginActivity.loadingDialog.dismiss();
            loginActivity.loadingDialog = null;
        }
    }

}
