/*
 * Parses the captcha request response and posts the outcome to the view's handler: code 3 with the
 * captcha string when the JSON has a body and the expected return code, and code 5 otherwise.
 * Parse failures and request errors also post code 5, so all view changes happen in the handler.
 */
package com.talvirio.trafficpolice.widget;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

class CaptchaRequestCallback extends ResponseCallback 
{
	final HZViewValidationCode view;
	
	CaptchaRequestCallback(HZViewValidationCode view)
	{
		super();
		this.view = view;
	}
	
	@Override
	public void onSuccess(Object tag, String response) 
	{
		// the response body carries the captcha, so it is not logged
		Log.i("xxxx", "response received");
		try 
		{
			JSONObject obj = new JSONObject(response);
		    // returnCode is read as a string and parsed, so a non-numeric value throws and ends in
		    // the catch branch with code 5.
		    if (obj.has("body") && EReturnCode._1.getReturnCode() == Integer.parseInt(obj.getString("returnCode"))) 
		    {
		    	// obtainMessage takes a pooled Message that already targets this handler.
		    	Message message = view.handler.obtainMessage();
	    	    // The captcha travels in msg.obj, and CaptchaHandler case 3 starts the countdown
	    	    // without putting it on screen.
	    	    message.obj = obj.getJSONObject("body").getString("captcha");
	    	    message.what = 3;
	    	    view.handler.sendMessage(message);
	        }
		    else 
		    {
		    	Message message = view.handler.obtainMessage();
	    	    message.what = 5;
	    	    view.handler.sendMessage(message);
	        }
        }
		catch (Exception e) 
		{
			Message message = view.handler.obtainMessage();
    	    message.what = 5;
    	    view.handler.sendMessage(message);
        }
    }

	@Override
	public void onError(Object tag, Exception e) 
	{
		Message message = view.handler.obtainMessage();
	    message.what = 5;
	    view.handler.sendMessage(message);
    }
}
