/*
 * Runs UI work for the map activity by dispatching on message.what: 3 refreshes the road list, 5
 * marks favorites, 10 searches roads, 4 builds the notice text, 6 starts an activity from an
 * Intent and -5 shows a message. Codes not listed are ignored.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class GDGSMessageHandler extends Handler {
	final GDGSMapActivity activity;

	public void handleMessage(Message message) {
		switch (message.what) {
		case 3:
			activity.refreshRoadList();
			break;

		case 5:
			activity.markFavorites();
			break;

		case 10:
			activity.searchRoads();
			break;

		case 4:
			activity.buildNoticeText();
			break;

		case 6:
		{
			// Code 6 must carry an Intent in obj. The progress dialog is dismissed only after the
			// new activity has been started with request code 0.
			Intent intent = (Intent) message.obj;
			activity.startActivityForResult(intent, 0);
			activity.progressDialog.dismiss();
			break;
		}

		case -5:
			activity.showMessage((String) message.obj);
			break;
		}
	}

	GDGSMessageHandler(GDGSMapActivity hostActivity) {
		super();
		activity = hostActivity;
	}
}
