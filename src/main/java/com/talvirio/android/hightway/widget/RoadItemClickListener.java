/*
 * Opens the road detail screen for a tapped row of the owner's road list. The tap is first
 * reported to ActionTracker with code "23". The road's name, code and start-end value are then
 * passed as the RoadName, RoadCode and startEnd extras. Position indexes roadList directly, so
 * that list must match the adapter's rows.
 */
package com.talvirio.android.hightway.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.android.hightway.activity.ActivityRoadInfoDetail;
import com.talvirio.android.hightway.config.ActionTracker;
import com.talvirio.android.hightway.model.modelHightwayforJson;

class RoadItemClickListener implements AdapterView.OnItemClickListener {
	final ViewGaoSuLuKuang owner;

	RoadItemClickListener(ViewGaoSuLuKuang o) {
		owner = o;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ActionTracker.reportAction(owner.context, "23");
		modelHightwayforJson model = owner.roadList.get(position);
		Intent intent = new Intent(owner.context, ActivityRoadInfoDetail.class);
		intent.putExtra("RoadName", model.getRoadName());
		intent.putExtra("RoadCode", model.getRoadCode());
		intent.putExtra("startEnd", model.getStartEnd());
		owner.context.startActivity(intent);
	}
}
