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
		if (activity.filteredRoads == null || activity.filteredRoads.size() <= 0)
			road = (SpeedRoadSchemaModel) activity.roadList.get(position);
		else
			road = (SpeedRoadSchemaModel) activity.filteredRoads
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
			int position1, Intent intent1) {
		super();
		activity = hostActivity;
		position = position1;
		intent = intent1;
	}
}
