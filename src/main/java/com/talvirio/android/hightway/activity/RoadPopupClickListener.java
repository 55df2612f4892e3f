package com.talvirio.android.hightway.activity;

import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.chinaMobile.MobileAgent;
import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.config.AppConfig;
import com.talvirio.android.hightway.model.ServiceArea2;

/**
 * On click, fills the detail screen's popup with the service area stored in the clicked view's tag
 * and shows it centred over layoutRoadInfoMain. It then reports a user-action event. Views without
 * a tag do nothing.
 */
class RoadPopupClickListener implements View.OnClickListener {
	final ActivityRoadInfoDetail activity;

	RoadPopupClickListener(ActivityRoadInfoDetail activityRoadInfoDetail) {
		activity=activityRoadInfoDetail;
	}

	@Override
	public void onClick(View arg0) {
		if(arg0.getTag() != null) {
			ServiceArea2 data = (ServiceArea2) arg0.getTag();
			// The popup is refreshed, then filled with this area's data, and only then shown.
			// Showing it earlier would display content that has not been filled in.
			activity.refreshServiceAreaPopup();
			activity.fillServiceAreaDetail(data);
			activity.popup.showAtLocation((View) activity.findViewById(R.id.layoutRoadInfoMain), Gravity.CENTER, 0, 0);
			MobileAgent.onEventRT(activity.context,"","UserAction@@"+AppConfig.moduleId+AppConfig.categoryCode+"0171");
			
			// "01"+71 is appended to a String, so the logged suffix reads "0171", the same one
			// sent in the event.
			Log.i("MobileAgent",AppConfig.moduleId+AppConfig.categoryCode+"01"+71);
			
			
		}
	}
}
