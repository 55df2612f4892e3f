/*
 * Applies, on the handler's thread, the message codes sent by the captcha request callback and the
 * countdown task to the owning HZViewValidationCode. Codes 1 and 2 toast a resource message and
 * re-enable the phone field and send button, and 5 toasts a network error and calls
 * getVerifyError. Code 3 starts a 60-second countdown and 4 ticks it down once per second. Codes 6
 * to 8 first close any progress dialog, then toast the sent text, disable captcha input, or toast
 * a mismatch. The timer and task live on the view, so only one timer runs at a time.
 */
package com.talvirio.trafficpolice.widget;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.Timer;

class CaptchaHandler extends Handler 
{
	final HZViewValidationCode validationView;
	
	CaptchaHandler(HZViewValidationCode view)
	{
		// The no-argument Handler constructor binds to the Looper of the constructing thread, so
		// messages are handled there.
		super();
		validationView = view;
	}
	
    @Override
    public void handleMessage(Message msg) 
    {
	    switch (msg.what) 
	    {
	    case 1:
		   NetworkUtils.showToast(validationView.context, validationView.getResources().getString(2131165415));
		   validationView.phoneEdit.setFocusable(true);
		   validationView.sendCodeButton.setClickable(true);
		   break;
	    case 2:
		   NetworkUtils.showToast(validationView.context, validationView.getResources().getString(2131165416));
		   validationView.phoneEdit.setFocusable(true);
		   validationView.sendCodeButton.setClickable(true);
		   break;
	    case 3:
		   if (msg.obj != null)
		   {
			   TextUtils.isEmpty(msg.obj.toString());
		   }
		   validationView.captchaEdit.setFocusable(true);
		   // Resets the count to 60 on every code 3, even while a countdown is already running.
		   validationView.countdownSeconds = 60;
		   validationView.countdownText.setText(validationView.countdownSeconds + "秒后可重新获取");
		   if (validationView.countdownTask == null)
		   {
			   // CountdownTask2 clears this field and the timer when the count is used up, which
			   // lets the next code 3 build a fresh pair.
			   validationView.countdownTask = new CountdownTask2(this);
		   }
		   // start the one-second countdown only once
		   if (validationView.countdownTimer == null)
		   {
			   validationView.countdownTimer = new Timer();
			   // Delay 0 and period 1000 ms make the first tick come at once, so the text goes
			   // from 60 to 59 almost immediately.
			   validationView.countdownTimer.schedule(validationView.countdownTask, 0L, 1000L);
		   }
		   break;
	    case 4:
		   // Pre-decrement: with 1 second left the text shows 0, and the block below runs on the
		   // same message.
		   validationView.countdownText.setText("(" + --validationView.countdownSeconds + "秒后可重新获取)");
		   // The task sends code 4 only while seconds are above 0, so zero is reached once per
		   // countdown, and the next tick cancels the timer.
		   if (validationView.countdownSeconds == 0) 
		   {
			   validationView.sendCodeButton.setClickable(true);
			   validationView.countdownText.setTextColor(Color.BLACK);
			   validationView.countdownText.setText("重新获取");
		   }
		   break;
	    case 5:
		   NetworkUtils.showToast(validationView.context, validationView.getResources().getString(R.string.badNetwork));
		   validationView.getVerifyError();
		   break;
	    case 6:
		   if (validationView.progressDialog != null && validationView.progressDialog.isShowing()) 
		   {
	           validationView.progressDialog.dismiss();
	           // Cleared after dismissing, so later codes 6 to 8 skip the dialog.
	           validationView.progressDialog = null;
	       }
	       // Code 6 needs msg.obj set by the sender, because toString is called on it without a
	       // check.
	       NetworkUtils.showToast(validationView.context, msg.obj.toString());
		   break;
	    case 7:
		   if (validationView.progressDialog != null && validationView.progressDialog.isShowing()) 
		   {
	           validationView.progressDialog.dismiss();
	           validationView.progressDialog = null;
	       }
	       validationView.disableCaptchaInput();
		   break;
	    case 8:
		   if (validationView.progressDialog != null && validationView.progressDialog.isShowing()) 
		   {
	           validationView.progressDialog.dismiss();
	           validationView.progressDialog = null;
	       }
	       NetworkUtils.showToast(validationView.context, validationView.getResources().getString(R.string.notMatch));
		   break;
	    default:
		   break;
	    }
    }
}
