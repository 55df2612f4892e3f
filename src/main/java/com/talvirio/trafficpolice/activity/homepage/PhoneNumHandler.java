/*
 * Runs the phone-binding screen's steps on the UI thread, driven by message codes from the network
 * callbacks and the countdown task. A captcha reply (3) locks the number and starts a 120-second
 * resend countdown, which code 4 ticks down. A bind reply (7 or 8) either loads the bound vehicles
 * or reports failure. Code 17 then routes to vehicle binding when no vehicle is bound, or else to
 * the licence lookup, whose code 18 routes to licence binding or finishes the screen. The handler
 * shares the activity's progress dialog, countdown fields and input views with those callbacks.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ModelBindDrvlicense;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.List;
import java.util.Timer;

class PhoneNumHandler extends Handler {

	PhoneNumHandler(ActivityRealLoginBindPhoneNum activity) {
		this.activity = activity;
	}
	
    @Override
    public void handleMessage(Message msg) {

		// Closes any progress dialog before each message is handled, so every code starts with no
		// dialog showing.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
		
        switch (msg.what) {
        // Codes 1 and 2 report an invalid phone number and let the user edit it and request a code
        // again.
        case 1:
        	NetworkUtils.showToast(activity.context, activity.getResources().getString(R.string.phoneInvalidNum));
        	activity.phoneEdit.setFocusable(true);
        	activity.getCaptchaButton.setClickable(true);
			break;
        case 2:
        	NetworkUtils.showToast(activity.context, activity.getResources().getString(R.string.phoneInvalidStart));
        	activity.phoneEdit.setFocusable(true);
        	activity.getCaptchaButton.setClickable(true);
			break;
        case 3:
        	// A null captcha, which is sent when the reply body has none, leaves the field for the
        	// user or the SMS listener to fill.
        	if (msg.obj != null && !TextUtils.isEmpty(msg.obj.toString())) {
        		activity.captchaEdit.setText(msg.obj.toString());
        	}
        	
        	activity.verifyButton.setFocusable(true);
        	activity.phoneEdit.setFocusable(false);
        	
        	// Records the number the code was sent to, with surrounding spaces trimmed.
        	activity.phoneNum = activity.phoneEdit.getText().toString().trim();
    		
    		// Resets the counter even if a countdown is already running; the timer is created only
    		// when none exists, so repeated replies never stack timers.
    		activity.countdownSeconds = 120;
    		activity.resendText.setText("120秒后可重新获取");
    		
    		if (activity.countdownTask == null) {
    			activity.countdownTask = new CountdownTask(this);
        	}
    	    
    		if (activity.countdownTimer == null) {
        		activity.countdownTimer = new Timer();
        		// The first tick comes after one second, then one every second.
        		activity.countdownTimer.schedule(activity.countdownTask, 1000, 1000);
        	}
			break;
        case 4:
        	// The pre-decrement shows the value after this tick: starting from 120, the first tick
        	// displays 119, and the 120th displays 0 and re-enables the button.
        	activity.resendText.setText("(" + --activity.countdownSeconds + "秒后可重新获取)");
        	if (activity.countdownSeconds == 0) {
	        	activity.getCaptchaButton.setClickable(true);
	        	activity.resendText.setTextColor(Color.BLACK);
	    		activity.resendText.setText("重新获取");
        	}
			break;
        case 5:
        	// Code 5 covers every captcha failure reported by SendCaptchaCallback.
        	NetworkUtils.showToast(activity.context, activity.getResources().getString(R.string.txt_captcha_request_fail));
        	
        	activity.resetResendButton();
        	break;
        case 6:
        	NetworkUtils.showToast(activity.context, msg.obj.toString());
        	break;
        case 7:
        	if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
        		activity.progressDialog.dismiss();
        		activity.progressDialog = null;
        	}
        	// Code 7 comes from a successful bind reply; the bound vehicles are checked next.
        	activity.loadVehicles();
			break;
        case 8:
        	if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
        		activity.progressDialog.dismiss();
        		activity.progressDialog = null;
        	}
        	NetworkUtils.showToast(activity.context, activity.getResources().getString(R.string.bindFailure));
			break;
        case 9:
        	if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
        		activity.progressDialog.dismiss();
        		activity.progressDialog = null;
        	}
        	// Code 9 carries the bound phone number from BindPhoneCallback.
        	activity.savePersonalInfo(msg.obj);
			break;
        case 16:
        	if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
        		activity.progressDialog.dismiss();
        		activity.progressDialog = null;
        	}
        	NetworkUtils.showToast(activity.context, msg.obj.toString());
			break;
        case 17:
        	try {
				List<ModelBindVehicle> modelBindVehicleList = ModelBindVehicle.parseList(msg.obj);
				System.out.println("kkkkkkkkkkkkkkkk " + modelBindVehicleList.size());
				// An empty list opens vehicle binding for this account with request code 40;
				// otherwise the driver licence is checked next.
				if (modelBindVehicleList.isEmpty()) {
					Intent intent = new Intent(activity.context, ActivityRealLoginBindMotorVehicle.class);
		    		intent.putExtra("account", activity.account);
		    		activity.startActivityForResult(intent, 40);
				} else {
					activity.loadDriverLicense();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// A body that fails to parse is reported as a bind failure.
				NetworkUtils.showToast(activity.context, activity.getResources().getString(R.string.bindFailure));
			}
			break;
        case 18:
        	ModelBindDrvlicense result = (ModelBindDrvlicense) msg.obj;
			// A null result, a null number or an empty number all count as no licence and open
			// licence binding with request code 40; only a non-empty number finishes the screen.
			if (result == null || result.drvlicense == null || "".equals(result.drvlicense)) {
				Intent intent = new Intent(activity.context, ActivityRealLoginBindDriverLicense.class);
	    		intent.putExtra("account", activity.account);
	    		activity.startActivityForResult(intent, 40);
			} else {
				activity.finishOk();
			}
			break;
        }
    }

    final ActivityRealLoginBindPhoneNum activity;
}
