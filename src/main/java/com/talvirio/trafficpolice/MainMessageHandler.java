/*
 * Handler that dispatches MainActivity's network and update messages on msg.what. Message 1 shows
 * a network-error toast. Message 7 checks the unknown-sources setting first and then sends 6
 * (forced update) or 3 (optional update) back through activity.handler. It reads downloadUrl,
 * updateContent and forceUpgrade from the activity, so these must be set before 7, 6 or 3 is sent.
 */
package com.talvirio.trafficpolice;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import com.talvirio.trafficpolice.utils.AppUpdater;
import com.talvirio.trafficpolice.utils.NetworkUtils;

class MainMessageHandler extends Handler {
    final MainActivity activity;

    MainMessageHandler(MainActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // '\001'
                NetworkUtils.showToast(activity.context, activity.getResources().getString(R.string.networkErrorHint));
                break;
            case 3: // '\003'
                // If building or showing the dialog throws, the exception is only printed and the
                // message is dropped.
                AppUpdater appUpdater = new AppUpdater(activity, activity.downloadUrl, this);
                try {
                    appUpdater.showUpdateDialog(activity.updateContent, new DismissClickListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7: // '\007'
                Message message = activity.handler.obtainMessage();
                //判断是否开启未知来源
                if (Settings.Secure.getInt(activity.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 0)==0){
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("更新提示");
                    builder.setMessage("必须允许安装非电子市场提供的应用程序才能完成更新！");
                    builder.setCancelable(false);
                    builder.setPositiveButton("设置", new UpdateSettingsClickListener(this));    //消息提示确认按钮的创建

                    builder.setNegativeButton("取消", new ForceExitClickListener(this));  //消息提示取消按钮的创建
                    // The prompt is neither cancelable nor closed by outside touches, so the user
                    // must choose Settings or Cancel.
                    builder.show().setCanceledOnTouchOutside(false);
                }else{
                    // For example, forceUpgrade 1 yields message 6, whose dialog exits on decline;
                    // any other value yields 3, whose dialog only dismisses.
                    if (activity.forceUpgrade == 1)
                        message.what = 6;
                    else
                        message.what = 3;
                    activity.handler.sendMessage(message);

                }
                break;
            case 6: // '\006'
                AppUpdater appUpdater1 = new AppUpdater(activity, activity.downloadUrl, this);
                try {
                    appUpdater1.showUpdateDialog(activity.updateContent, "确定", "退出", new ExitClickListener(activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
