/*
 * Menu entry that opens ActivityMyRouteNamed to rename the route, passing the route's lineId and
 * current name, and waits for a result.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.content.Intent;

import com.talvirio.trafficpolice.widget.ValueItem;

class RenameRouteMenuItem extends ValueItem {

	final ActivityMyLRouteInfo activity;

	RenameRouteMenuItem(ActivityMyLRouteInfo activity, String itemName,
			int imageResourceId) {
		super(itemName, imageResourceId);
		this.activity = activity;
	}

	@Override
	public void onClick() {
		Intent intent = new Intent();
		intent.setClass(activity.getApplicationContext(), ActivityMyRouteNamed.class);
		intent.putExtra("tv_title", "修改线路名称");
		intent.putExtra("update", "updateName");
		intent.putExtra("lineId", activity.lineId);
		// The current name is read from the "name" extra of the intent that started the activity.
		intent.putExtra("lineName", activity.getIntent().getStringExtra("name"));
		// The reply returns to the activity's onActivityResult under request code 40.
		activity.startActivityForResult(intent, 40);
	}
}
