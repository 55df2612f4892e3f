package com.talvirio.trafficpolice.activity.freeway;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.EventCallback;
import com.talvirio.trafficpolice.model.emodle.EUserAction;

/**
 * Handles a tap on an event row in the node-event popup. It logs a user action, sets shareMode to
 * 8 and opens the share menu for that row position, anchored on the detail root view. It reaches
 * the activity through the owning task.
 */
class RoadEventItemClickListener implements EventCallback {
	final NodeEventTask task;

	public void onClick(int position) {
		task.activity.actionLogger.postUserAction((EUserAction._98112026).getNumber());
		task.activity.shareMode = 8;
		task.activity.showShareMenu(task.activity
				.findViewById(R.id.roadDetailRoot), position);
	}

	RoadEventItemClickListener(NodeEventTask parentTask) {
		super();
		task = parentTask;
	}
}
