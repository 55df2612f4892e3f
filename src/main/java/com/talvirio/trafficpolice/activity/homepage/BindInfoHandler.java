/*
 * Dispatches the bind screen's messages on the handler's thread: network callbacks post result
 * codes here, and each code becomes a toast, a dialog dismissal or a button state change. A
 * successful captcha request (15) starts the countdown by posting 22, which schedules a one-second
 * timer. Each timer tick posts 23, which lowers the activity's countdownSeconds until the captcha
 * button is enabled again. A successful save (2) stops the countdown, returns the phone number to
 * the caller and closes the screen. All state lives in the activity, which this handler reads and
 * writes directly.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.Timer;

class BindInfoHandler extends Handler {
    final BindInfoMiniActivity activity;

    BindInfoHandler(BindInfoMiniActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1:
                NetworkUtils.showToast(activity.context, msg.obj.toString());
                break;
            case 2:
                // The dialog may be absent or already closed, so it is dismissed only while it is
                // showing.
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                NetworkUtils.showToast(activity.context, "绑定成功");
                activity.stopCountdown();

                Intent intent = new Intent();
                intent.putExtra("isBind",200);
                intent.putExtra("resultPhoneNum",activity.phoneNumValue);
                int requestCode = 200;
                // The result code and the isBind extra are both 200, and the caller receives the
                // bound phone number under resultPhoneNum.
                activity.setResult(requestCode,intent);

                activity.finish();
                break;
            case 3:
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                NetworkUtils.showToast(activity.context, activity.getResources().getString(R.string.txt_save_userinfo_fail));
                break;
            case 8:
                NetworkUtils.showToast(activity.context, activity.getResources().getString(R.string.txt_json_error));
                // Parse and network failures only make the captcha button clickable again; they
                // leave the countdown untouched.
                activity.captchaButton.setClickable(true);

                break;
            case 9:
                NetworkUtils.showToast(activity.context, activity.getResources().getString(R.string.txt_network_error));
                activity.captchaButton.setClickable(true);
                break;
            case 10:
                NetworkUtils.showToast(activity.context, activity.getResources().getString(R.string.txt_captcha_request_fail));
                activity.resetCaptchaButton();
                break;
            case 11:
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                NetworkUtils.showToast(activity.context, activity.getResources().getString(R.string.txt_get_userinfo_fail));
                break;
            case 12:
                NetworkUtils.showToast(activity.context, "正在发送请求，请稍后");
                break;
            case 13:
                NetworkUtils.showToast(activity.context, "请输入验证码");
                break;
            case 15:
                NetworkUtils.showToast(activity.context, activity.getResources().getString(R.string.txt_captcha_sent));
                // The button stays unclickable until the countdown reaches zero in case 23.
                activity.captchaSent = false;
                activity.captchaButton.setClickable(false);
                Message msgCountdown = activity.messageHandler.obtainMessage();
                msgCountdown.what = 22;
                activity.messageHandler.sendMessage(msgCountdown);
                break;
            case 16:
                NetworkUtils.showToast(activity.context, "请输入手机号码");
                break;
            case 21:
                NetworkUtils.showToast(activity.context, "您输入的手机号码有误");
                break;
            case 22:
                // Each start resets the count to 30 seconds, even while a countdown is running; in
                // that case the existing timer is reused and not rescheduled.
                activity.countdownSeconds = 30;
                activity.captchaLabel.setText(30 + "秒后可重新获取");
                if (activity.countdownTask == null) {
                    activity.countdownTask = new BindInfoCountdownTask(this);
                }
                if (activity.countdownTimer == null) {
                    activity.countdownTimer = new Timer();
                    // The first tick fires after one second, then once per second on the timer's
                    // thread.
                    activity.countdownTimer.schedule(activity.countdownTask, 1000, 1000);
                }
                break;
            case 23:
                // The post-decrement shows the value before lowering it. Starting from 30, the
                // first tick shows 30 and leaves 29, and the tick that shows 1 leaves 0.
                activity.captchaLabel.setText(String.valueOf(activity.countdownSeconds--) + "秒后可重新获取");
                // On reaching zero the label switches to the retry text, and the next timer tick
                // sees zero and cancels the timer.
                if (activity.countdownSeconds == 0) {
                    activity.captchaButton.setClickable(true);
                    activity.captchaLabel.setTextColor(Color.BLACK);
                    activity.captchaLabel.setText("重新获取");
                }
                break;
        }
    }
}
