/*
 * Handler behind ViewValidationCode that turns request results and timer ticks into UI changes,
 * keyed by message.what. The codes are: 1 and 2 for bad or empty phone input, 3 for a sent code, 4
 * for a countdown tick, 5 for a network failure, 6 for a text message, 7 for a passed check and 8
 * for a failed check. SendCodeResponseHandler posts 3 or 5, CheckCodeResponseHandler posts 7 or 8,
 * and CountdownTask posts 4 each second.
 */
package com.talvirio.trafficpolice.widget;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.Timer;

class ValidationHandler extends Handler {
    final ViewValidationCode owner;
    
    ValidationHandler(ViewValidationCode owner) {
        this.owner = owner;
    }
    
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1: {
                // Phone-input errors make the request button clickable again so the user can
                // retry.
                NetworkUtils.showMessage(owner.context, owner.getResources().getString(R.string.phone_error));
                owner.phoneEdit.setFocusable(true);
                owner.requestButton.setClickable(true);
                break;
            }
            
            case 2:
                NetworkUtils.showMessage(owner.context, owner.getResources().getString(R.string.phone_empty));
                owner.phoneEdit.setFocusable(true);
                owner.requestButton.setClickable(true);
                break;
                
            case 3: {
                // A captcha carried in the message is filled in directly; otherwise the field is
                // left for the user or ValidationTextCallback.
                if (message.obj != null && !TextUtils.isEmpty(message.obj.toString())) {
                    owner.captchaEdit.setText(message.obj.toString());
                }
                
                owner.verifyButton.setFocusable(true);
                owner.phoneEdit.setFocusable(false);
                owner.countdownSeconds = 120;
                owner.timerText.setText("120秒后可重新获取");
                
                // If a timer already exists, only the 120 s count restarts; no second timer or
                // task is created.
                if (owner.countdownTask == null) {
                    owner.countdownTask = new CountdownTask(this);
                }
                
                if (owner.countdownTimer == null) {
                    owner.countdownTimer = new Timer();
                    // The first tick comes after 1 s, then one every second, and CountdownTask
                    // posts what 4 on each.
                    owner.countdownTimer.schedule(owner.countdownTask, 1000, 1000);
                }
                
                break;
            }
            
            case 4:
                // Pre-decrement shows the new value, so the first tick after 120 shows 119.
                owner.timerText.setText("(" + --owner.countdownSeconds
                                            + "秒后可重新获取)");
                                            
                // At zero the button is clickable again; on the next tick CountdownTask sees zero
                // and stops the timer.
                if (owner.countdownSeconds == 0) {
                    owner.requestButton.setClickable(true);
                    owner.timerText.setTextColor(Color.BLACK);
                    owner.timerText.setText("重新获取");
                }
                
                break;
                
            case 5:
                NetworkUtils.showMessage(owner.context, owner.getResources().getString(R.string.network_error));
                owner.getVerifyError();
                break;
                
            case 6: {
                if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
                    owner.progressDialog.dismiss();
                    owner.progressDialog = null;
                }
                
                // What 6 needs a non-null obj, since its toString() text is shown.
                NetworkUtils.showMessage(owner.context, message.obj.toString());
                break;
            }
            
            case 7: {
                if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
                    owner.progressDialog.dismiss();
                    owner.progressDialog = null;
                }
                
                owner.onCountdownFinished();
                break;
            }
            
            case 8: {
                if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
                    owner.progressDialog.dismiss();
                    owner.progressDialog = null;
                }
                
                NetworkUtils.showMessage(owner.context, owner.getResources().getString(R.string.check_error));
                break;
            }
        }
    }
}
