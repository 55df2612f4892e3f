/*
 * Posts message 1 so the handler recentres the map, then stores the current fix in userPoint,
 * which the marker cases read.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.os.Message;

class ArticleDetailLoadRunnable implements Runnable {
	final ActivityArticleDetail activity;
	
	ArticleDetailLoadRunnable(ActivityArticleDetail activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.handler.sendMessage(Message.obtain(activity.handler, 1));
		activity.userPoint = activity.locationOverlay.getMyLocation();
	}

}
