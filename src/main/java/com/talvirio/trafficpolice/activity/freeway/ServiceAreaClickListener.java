/*
 * Opens the facility popup for the service area whose view was tapped. It maps the view to its
 * service area id, switches the popup, loads facilities for that id, fills the popup and shows it
 * centred on the detail root view.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.view.Gravity;
import android.view.View;

import com.talvirio.trafficpolice.R;

class ServiceAreaClickListener implements View.OnClickListener {
	final ShowRoadInfoPicActivity activity;

	public void onClick(View v) {
		String serviceAreaId = activity.serviceAreaByView.get(v)
				.getId();
		activity.closePopupAndShowFacility();
		activity.loadFacility(serviceAreaId);
		activity.fillFacilityPopup();
		activity.dialogPopup.showAtLocation((View) activity
						.findViewById(R.id.roadDetailRoot), Gravity.CENTER, 0, 0);
	}

	ServiceAreaClickListener(ShowRoadInfoPicActivity hostActivity) {
		super();
		activity = hostActivity;
	}
}
