/*
 * Broadcast receiver that closes ReservationUserInfoAudit2's progress dialog when an intent with
 * the action CodeDictionary.jsonIntentAction arrives; intents with any other action leave the
 * dialog open.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvirio.trafficpolice.utils.CodeDictionary;

class DismissReceiver extends BroadcastReceiver
{
	final ReservationUserInfoAudit2 activity;

	DismissReceiver(ReservationUserInfoAudit2 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (intent.getAction().equals(CodeDictionary.jsonIntentAction))
		{
			activity.progressDialog.dismiss();
		}
	}
}
