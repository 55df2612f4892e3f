/*
 * Settings button handler for MainMessageHandler's unknown-sources prompt. It opens the matching
 * system settings screen for a result with request code 1, then dismisses the prompt.
 */
package com.talvirio.trafficpolice;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

class UpdateSettingsClickListener implements DialogInterface.OnClickListener {
    final MainMessageHandler handler;

    UpdateSettingsClickListener(MainMessageHandler handler) {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        //判断版本是否大于4.0
        if(Integer.parseInt(Build.VERSION.SDK)>13){
            intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
        }else{
            intent.setAction(Settings.ACTION_APPLICATION_SETTINGS);
        }
        //跳转到界面
        handler.activity.startActivityForResult(intent, 1);
        dialog.dismiss();
    }
}
