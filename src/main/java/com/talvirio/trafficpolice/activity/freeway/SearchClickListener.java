/*
 * Search callback for the freeway list that hands the search box text to filterRoads.
 */
package com.talvirio.trafficpolice.activity.freeway;

import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.widget.ClickCallback;

class SearchClickListener implements ClickCallback {
	final FreewayRoadItemActivity activity;

	public void onClick() {
		// filterRoads is called only when CommonUtils.isEmpty reports the search text as empty and
		// the current city in ActivityUtils as not empty. Otherwise the click does nothing.
		if (CommonUtils.isEmpty(activity.searchView.getText())
				&& !CommonUtils.isEmpty(ActivityUtils.currentCity))
			activity.filterRoads(activity.searchView.getText());
	}

	SearchClickListener(FreewayRoadItemActivity hostActivity) {
		super();
		activity = hostActivity;
	}
}
