/*
 * Fills a detail Intent for the tapped road on a worker thread. It then posts the Intent in obj,
 * with what code 1, to the freeway list activity's handler.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.content.Intent;
import android.os.Message;

import com.talvirio.trafficpolice.model.SpeedRoadSchemaModel;

class RoadIntentBuilderThread extends Thread {
	final FreewayRoadItemActivity activity;
	private final Intent intent;
	private final int position;

	public void run() {
		SpeedRoadSchemaModel road;
		// The filtered list is used when it has entries, and the full list otherwise, so position
		// must index the list currently shown. For example, with two filtered roads, position 1
		// reads filteredRoads.get(1).
		if (activity.filteredRoads == null || activity.filteredRoads.size() <= 0)
			road = activity.roadList.get(position);
		else
			road = activity.filteredRoads
					.get(position);
		intent.putExtra("RoadName", road.getRoadName());
		intent.putExtra("RoadCode", road.getRoadCode());
		intent.putExtra("roadDesc", road.getRoadDesc());
		intent.putExtra("StartCity", road.getStartCity());
		intent.putExtra("EndCity", road.getEndCity());
		intent.putExtra("RoadId", road.getId());
		intent.putExtra("img_url", road.getRoadPic());
		Message message = new Message();
		message.what = 1;
		message.obj = intent;
		activity.handler.sendMessage(message);
	}

	RoadIntentBuilderThread(FreewayRoadItemActivity hostActivity,
			int position, Intent intent) {
		super();
		activity = hostActivity;
		this.position = position;
		this.intent = intent;
	}
}
