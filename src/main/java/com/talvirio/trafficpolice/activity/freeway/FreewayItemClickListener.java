/*
 * Forwards list item clicks unchanged to onRoadItemClick on the freeway road list activity, so the
 * selection logic stays in the activity.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.view.View;
import android.widget.AdapterView;

class FreewayItemClickListener implements AdapterView.OnItemClickListener {
	final FreewayRoadItemActivity activity;

	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		activity.onRoadItemClick(parent, view, position, id);
	}

	FreewayItemClickListener(FreewayRoadItemActivity hostActivity) {
		super();
		activity = hostActivity;
	}
}
