/*
 * Background loader for the map activity that runs three steps in order: fetching roads for the
 * region, reading the stored favorite for this device, and fetching message notices. Each step has
 * its own try block, so a failure in one still lets the next step run. No UI is touched here. Each
 * step posts a what code to the activity handler, which does the UI work: 3, 5 and 4 on success,
 * or -1 on failure.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.os.Message;

import com.talvirio.trafficpolice.database.FavoritesService;
import com.talvirio.trafficpolice.model.Favorites;

class DataLoadThread extends Thread {
	final GDGSMapActivity activity;

	public void run() {
		try {
			activity.fetchRoadsByRegion();
			Message message = new Message();
			message.what = 3;
			activity.handler.sendMessage(message);
		} catch (Exception e) {
			Message message = new Message();
			message.what = -1;
			message.obj = e.getMessage();
			activity.handler.sendMessage(message);
		}
		try {
			Favorites favorite = FavoritesService.findFavorite(activity
					.getDeviceId2(), "");
			activity.favorites = favorite;
			// favoriteContent is set to null when no record is found, and parseFavorites runs only
			// for a found record.
			activity.favoriteContent = favorite != null ? favorite.getFContent() : null;
			if (favorite != null)
				activity.parseFavorites(favorite.getFContent());
			Message message = new Message();
			message.what = 5;
			activity.handler.sendMessage(message);
		} catch (Exception e) {
			Message message1 = new Message();
			message1.what = -1;
			message1.obj = "";
			activity.handler.sendMessage(message1);
		}
		try {
			activity.fetchMessageNotices();
			Message message = new Message();
			message.what = 4;
			activity.handler.sendMessage(message);
		} catch (Exception e) {
			Message message = new Message();
			message.what = -1;
			message.obj = "";
			activity.handler.sendMessage(message);
		}
	}

	DataLoadThread(GDGSMapActivity hostActivity) {
		super();
		activity = hostActivity;
	}
}
