/*
 * Handles messages for ThreeServiceStation, and each one first dismisses the progress dialog if it
 * is showing. After that, what 3 shows its text, and what 1 stores the ServiceStation list and
 * calls addStationViews. Null objects and other codes only close the dialog.
 */
package com.talvirio.trafficpolice.claims.activity;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.claims.entity.ServiceStation;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.List;

class ThreeServiceStationHandler extends Handler {

	final ThreeServiceStation stationActivity;
	
	ThreeServiceStationHandler(ThreeServiceStation stationActivity) {
		this.stationActivity = stationActivity;
	}
	
	@Override
	public void handleMessage(Message msg) {

		int status = msg.what;
		if (stationActivity.progressDialog != null
				&& stationActivity.progressDialog.isShowing()) {
			stationActivity.progressDialog.dismiss();
		}
		switch (status) {
		case 3:
			if (msg.obj != null) {
				NetworkUtils.showMessage(stationActivity, msg.obj.toString());
			}
			break;
		case 1:
			if (msg.obj != null) {
				// Unchecked cast: the sender must put a List<ServiceStation> in obj, as
				// NearbyServiceCallback does.
				stationActivity.stations = (List<ServiceStation>) msg.obj;
				stationActivity.addStationViews();
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
