/*
 * On click, loads the road that the tapped connection leads to and reports a user-action event.
 * The clicked view's tag must be a ModelConnectHightway. Views without a tag are ignored.
 */
package com.talvirio.android.hightway.activity;

import android.util.Log;
import android.view.View;

import com.chinaMobile.MobileAgent;
import com.talvirio.android.hightway.config.AppConfig;
import com.talvirio.android.hightway.model.ModelConnectHightway;

class RoadDetailClickListener implements View.OnClickListener {
	final ActivityRoadInfoDetail activity;

	RoadDetailClickListener(ActivityRoadInfoDetail activityRoadInfoDetail) {
		activity=activityRoadInfoDetail;
	}

	@Override
	public void onClick(View v) {
		if(v.getTag() != null) {
			ModelConnectHightway  data = (ModelConnectHightway) v.getTag();
			
			// The exchange road code of the connection, not the current road's code, is passed
			// with 2 to loadRoadData. This switches the detail screen to the connected road.
			activity.loadRoadData(2 , data.getExchangeRoadCode());
			MobileAgent.onEventRT(activity.context,"","UserAction@@"+AppConfig.moduleId+AppConfig.categoryCode+"0172");
			
			// "01"+72 joins onto a String here, so the logged suffix is "0172", matching the event
			// sent above.
			Log.i("MobileAgent",AppConfig.moduleId+AppConfig.categoryCode+"01"+72);
			
			
		}
	}
}
