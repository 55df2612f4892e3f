/*
 * Handler for SelectAddressActivity whose handleMessage passes each message to the base Handler
 * and returns without acting on any what code.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Handler;
import android.os.Message;

class SelectAddressHandler extends Handler
{
	final SelectAddressActivity activity;

	SelectAddressHandler(SelectAddressActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
			default:
				return;
		}
	}
}
