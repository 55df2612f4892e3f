/*
 * Handles UI updates for the phone-rebinding screen. Message 1 shows the next button and makes
 * submit unclickable. Message 2 toasts a password failure and clears the password field. Message 3
 * toasts a network error. After any message, including unknown codes, a showing progress dialog is
 * dismissed and the field is cleared, so the next request can create a fresh one.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talvirio.trafficpolice.utils.NetworkUtils;

/**
 * 消息处理
 * 
 */
class BindPhoneHandler extends Handler
{

    final ActivityCarManagerSettingChangeBindPhoneNum activity;

    BindPhoneHandler( ActivityCarManagerSettingChangeBindPhoneNum activity )
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage( Message msg )
    {
        switch ( msg.what )
        {
            case 1:
                activity.nextButton.setVisibility( View.VISIBLE );
                activity.submitButton.setClickable( false );
                break;
            case 2:
                NetworkUtils.showToast( activity.context, "密码验证失败" );
                activity.passwordEdit.setText( "" );
                break;
            case 3:
                NetworkUtils.showToast( activity.context, "网络异常，请检查您的网络" );
                break;
        }
        if ( activity.progressDialog != null && activity.progressDialog.isShowing() )
        {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }
    }
}
