/*
 * Opens the road detail screen for the tapped row of Activitychengji's road list. The row's road
 * code, name and start-end text go with it as the intent extras "RoadCode", "RoadName" and
 * "startEnd".
 */
package com.talvirio.android.hightway.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.android.hightway.model.modelHightwayforJson;

class ChengjiItemClickListener implements AdapterView.OnItemClickListener {
	final Activitychengji activity;

	ChengjiItemClickListener(Activitychengji activity) {
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		Intent intent=new Intent(activity,ActivityRoadInfoDetail.class);
	    // The tapped row is stored in activity.roadItem before its fields are read, so the
	    // activity keeps the last selection. The position indexes roadList directly, so that list
	    // must be in the same order as the adapter's rows.
	    activity. roadItem = (modelHightwayforJson) activity.roadList.get(position);
		intent.putExtra("RoadCode", activity.roadItem.getRoadCode());
		intent.putExtra("RoadName", activity.roadItem.getRoadName());
		intent.putExtra("startEnd", activity.roadItem.getStartEnd());
		activity.startActivity(intent);
	}
}
