/*
 * Button handler for testTestActivity that checks whether installing apps from unknown sources is
 * allowed. It opens system settings when installs are blocked and shows the result as a toast
 * either way.
 */
package com.talvirio.trafficpolice;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

class UnknownSourcesClickListener implements View.OnClickListener {
    final testTestActivity activity;

    UnknownSourcesClickListener(testTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //判断是否开启未知来源
        if (Settings.Secure.getInt(activity.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 0)==0){
            Intent intent = new Intent();
            //判断版本是否大于4.0
            if(Integer.parseInt(Build.VERSION.SDK)>13){
                intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
            }else{
                intent.setAction(Settings.ACTION_APPLICATION_SETTINGS);
            }
            //跳转到界面
            activity.startActivity(intent);
            Toast.makeText(activity , "没打开", Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(activity , "打开了", Toast.LENGTH_LONG).show();
        }
    }
}
