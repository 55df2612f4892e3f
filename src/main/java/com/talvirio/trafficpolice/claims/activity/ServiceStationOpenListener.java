/*
 * Click listener built for one ServiceStation: a click opens ServiceStationMap with that station
 * in the extras under the key serviceStation, so the station must stay Serializable. One listener
 * is made per station, and the station it holds never changes.
 */
package com.talvirio.trafficpolice.claims.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvirio.trafficpolice.claims.entity.ServiceStation;

class ServiceStationOpenListener implements View.OnClickListener {
	
	final private ServiceStation serviceStation;
	final ThreeServiceStation stationActivity;

	ServiceStationOpenListener(ThreeServiceStation stationActivity,
			ServiceStation serviceStation) {
		this.stationActivity = stationActivity;
		this.serviceStation = serviceStation;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(stationActivity, ServiceStationMap.class);

		Bundle bundle = new Bundle();
		bundle.putSerializable("serviceStation", serviceStation);
		intent.putExtras(bundle);
		stationActivity.startActivity(intent);
	}
}
