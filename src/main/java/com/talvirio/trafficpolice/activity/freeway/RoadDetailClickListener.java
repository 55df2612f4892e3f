/*
 * Finds the road segment mapped to the tapped icon view and starts a new NodeEventTask for it. The
 * task is stored in the activity's imageCallback field.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.view.View;

import com.talvirio.trafficpolice.model.RoadInfoDetail;

class RoadDetailClickListener implements View.OnClickListener {
	final ShowRoadInfoPicActivity activity;

	public void onClick(View v) {
		RoadInfoDetail detailinfo = (RoadInfoDetail) activity.detailByIconView
				.get(v);
		activity.imageCallback = new NodeEventTask(activity);
		// A typed RoadInfoDetail array is needed here because NodeEventTask.doInBackground casts
		// its params to that array type.
		activity.imageCallback.execute(new RoadInfoDetail[] { detailinfo });
	}

	RoadDetailClickListener(ShowRoadInfoPicActivity hostActivity) {
		super();
		activity = hostActivity;
	}
}
