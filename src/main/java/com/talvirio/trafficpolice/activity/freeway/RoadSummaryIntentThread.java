/*
 * Builds the Intent for the road tapped in the map activity list on a worker thread. It then posts
 * the Intent as code 6, which GDGSMessageHandler uses to start the activity and dismiss the
 * progress dialog.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.content.Intent;
import android.os.Message;

import com.talvirio.trafficpolice.model.RoadSummary;

import java.io.Serializable;

class RoadSummaryIntentThread extends Thread {
	final GDGSMapActivity activity;
	private final Intent intent;
	private final int position;

	public void run() {
		// The selected road is also stored on the activity, so it stays available after this
		// thread ends.
		activity.selectedRoad = (RoadSummary) activity.roadListView
				.getItemAtPosition(position);
		intent.putExtra("RoadName", activity.selectedRoad.getRoadName());
		intent.putExtra("RoadCode", activity.selectedRoad.getRoadCode());
		intent.putExtra("StartCity", activity.selectedRoad.getStartCity());
		intent.putExtra("EndCity", activity.selectedRoad.getEndCity());
		// RoadId comes from roadTypeCounts, keyed by road code, not from the road object itself.
		intent.putExtra("RoadId", (Serializable) activity.roadTypeCounts
				.get(activity.selectedRoad.getRoadCode()));
		// IsInFavorite carries the activity's inFavorite flag, which this line sets when
		// favoriteCodes contains the road code.
		if (activity.favoriteCodes.contains(activity.selectedRoad.getRoadCode()))
			activity.inFavorite = true;
		intent.putExtra("IsInFavorite", activity.inFavorite);
		Message message = new Message();
		message.what = 6;
		message.obj = intent;
		activity.handler.sendMessage(message);
	}

	RoadSummaryIntentThread(GDGSMapActivity hostActivity, int position,
			Intent intent) {
		super();
		activity = hostActivity;
		this.position = position;
		this.intent = intent;
	}
}
