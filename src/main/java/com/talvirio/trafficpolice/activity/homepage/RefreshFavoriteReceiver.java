/*
 * Broadcast receiver registered by HomePageActivity.refreshLoginState. A refresh extra of
 * allRefresh reruns the full login-state refresh; any other value, or none, reloads only the
 * collections by phone number.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RefreshFavoriteReceiver extends
		BroadcastReceiver {
	
	final com.talvirio.trafficpolice.activity.homepage.HomePageActivity owner;

	public RefreshFavoriteReceiver(com.talvirio.trafficpolice.activity.homepage.HomePageActivity activity) {
		super();
		this.owner = activity;
	}


	@Override
	public void onReceive(Context context, Intent intent) {
		String refreshAll = intent.getStringExtra("refresh");
		if ("allRefresh".equals(refreshAll)) {
			owner.refreshLoginState();
		} else {
			owner.loadCollectData();
		}
	}

}
