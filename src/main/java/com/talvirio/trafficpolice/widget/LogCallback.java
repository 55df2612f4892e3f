/*
 * SMS code listener that only writes each received code to the debug log under the tag "test" and
 * changes nothing on the view.
 */
package com.talvirio.trafficpolice.widget;

import android.util.Log;

import com.talvirio.trafficpolice.utils.SmsCodeListener;

class LogCallback implements SmsCodeListener 
{
	final HZViewValidationCode view;
	
	LogCallback(HZViewValidationCode view)
	{
		this.view = view;
	}
	
    @Override
    public void onCodeReceived(String verifyCode) 
    {
	    Log.d("test", verifyCode);
	}
}
