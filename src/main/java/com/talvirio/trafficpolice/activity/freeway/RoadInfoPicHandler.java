/*
 * Carries results from background work back to the road picture activity, choosing the action by
 * message.what. The codes cover error display, road status refresh, the outcome of adding or
 * deleting a favorite, the favorite icon state, the camera image popup and camera placement. A
 * successful favorite refresh or delete also broadcasts the refreshFavorite action. Codes not
 * listed have no effect.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;

import java.util.List;

class RoadInfoPicHandler extends Handler {
	final ShowRoadInfoPicActivity activity;

	public void handleMessage(Message message) {
		switch (message.what) {
		case -1:
			activity.showErrorMessage((String) message.obj);
			break;

		case 1:
			activity.refreshRoadStatus();
			break;

		case 2:
			Toast.makeText(
					activity,
					activity.getResources().getString(
							R.string.favorite_refresh_complete), Toast.LENGTH_SHORT).show();
			Intent intent = new Intent("com.talvirio.trafficpolice.refreshFavorite");
			activity.sendBroadcast(intent);
			// After a successful refresh the saved collection is reloaded as well, which the
			// delete case does not do.
			activity.loadMyCollection();
			break;

		case 3:
			Toast.makeText(
					activity,
					activity.getResources().getString(
							R.string.favorite_refresh_failure), Toast.LENGTH_SHORT).show();
			break;

		case 4:
			activity.isFavorite = false;
			activity.favoriteButton
					.setBackgroundResource(R.drawable.station_detail_ic_happinessindex_normal);
			Toast.makeText(
					activity,
					activity.getResources().getString(
							R.string.favorite_delete_complete), Toast.LENGTH_SHORT).show();
			// intent is the local declared in case 2. A switch block is a single scope, so this
			// case assigns it without redeclaring it.
			intent = new Intent(
					"com.talvirio.trafficpolice.refreshFavorite");
			activity.sendBroadcast(intent);
			break;

		case 5:
			Toast
					.makeText(
							activity,
							activity.getResources().getString(
									R.string.favorite_delete_failure), Toast.LENGTH_SHORT)
					.show();
			break;

		case 6:
			Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
			break;

		case 7:
			// Code 7 only makes the button image match isFavorite; it does not change the flag.
			if (activity.isFavorite)
				activity.favoriteButton
						.setBackgroundResource(R.drawable.station_detail_ic_happinessindex_press);
			else
				activity.favoriteButton
						.setBackgroundResource(R.drawable.station_detail_ic_happinessindex_normal);
			break;

		case 20:
		{
			// Code 20 expects a List in obj. Code 18 checks obj for null before its cast, but code
			// 20 does not.
			List cameraImages = (List) message.obj;
			activity.showCameraPopup(cameraImages);
			break;
		}

		case 18:
			if (message.obj != null) {
				List microwaveList = (List) message.obj;
				activity.placeCameras(microwaveList);
			}
			break;
		}
	}

	RoadInfoPicHandler(ShowRoadInfoPicActivity hostActivity) {
		super();
		activity = hostActivity;
	}
}
