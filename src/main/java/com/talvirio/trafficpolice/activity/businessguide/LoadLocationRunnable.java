/*
 * Asks the handler to center the map on the current location and stores that position as
 * userPoint, which route and stop code uses later.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.os.Message;

class LoadLocationRunnable implements Runnable {

	final ActivityArticle article;
	
	LoadLocationRunnable(ActivityArticle article) {
		this.article = article;
	}
	@Override
	public void run() {
		article.handler.sendMessage(Message.obtain(article.handler, 1));
		article.userPoint = article.myLocationOverlay.getMyLocation();
	}
}
