package com.talvirio.trafficpolice.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvirio.trafficpolice.utils.NetworkUtils;

/** On each connectivity change with the network up, the service looks for new reminders. */
class ConnectivityReceiver extends BroadcastReceiver {

	final HuzhengNotificationService service;

	ConnectivityReceiver(HuzhengNotificationService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!NetworkUtils.isNetworkUnavailable(context)) {
			service.checkLoginAndRequest();
		}
	}
}
