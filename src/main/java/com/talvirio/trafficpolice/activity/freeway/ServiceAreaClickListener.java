package com.talvirio.trafficpolice.activity.freeway;

import android.view.View;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ServiceArea;

class ServiceAreaClickListener implements View.OnClickListener {
	final ShowRoadInfoPicActivity activity;

	public void onClick(View v) {
		String serviceAreaId = ((ServiceArea) activity.serviceAreaByView.get(v))
				.getId();
		activity.closePopupAndShowFacility();
		activity.loadFacility(serviceAreaId);
		activity.fillFacilityPopup();
		activity.dialogPopup.showAtLocation((View) activity
						.findViewById(R.id.roadDetailRoot), 17, 0, 0);
	}

	ServiceAreaClickListener(ShowRoadInfoPicActivity hostActivity) {
		super();
		activity = hostActivity;
	}
}
