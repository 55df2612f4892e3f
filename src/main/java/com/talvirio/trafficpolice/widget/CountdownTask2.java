/*
 * Timer task that runs on the Timer's background thread each second and posts code 4 to the
 * validation view's handler while seconds remain, leaving the count and the text to the handler.
 * Once the count reaches zero it cancels the timer and clears the timer and task fields, so the
 * handler's next code 3 creates new ones.
 */
package com.talvirio.trafficpolice.widget;

import java.util.TimerTask;

class CountdownTask2 extends TimerTask 
{
	final CaptchaHandler captchaHandler;
	
	CountdownTask2(CaptchaHandler captchaHandler)
	{
		super();
		this.captchaHandler = captchaHandler;
	}
	
    @Override
    public void run() 
    {
	    if (captchaHandler.validationView.countdownSeconds > 0) 
	    {
	    	// The tick is posted instead of applied here because this runs off the handler's
	    	// thread.
	    	captchaHandler.validationView.message = captchaHandler.validationView.handler.obtainMessage();
	    	captchaHandler.validationView.message.what = 4;
	    	captchaHandler.validationView.handler.sendMessage(captchaHandler.validationView.message);
	    }
	    else 
	    {
	    	captchaHandler.validationView.countdownTimer.cancel();
	    	captchaHandler.validationView.countdownTimer = null;
	    	captchaHandler.validationView.countdownTask = null;
	    }
	}
}
