/*
 * Timer task for the home page activity carousel. It posts message 39 carrying the entry of
 * activityInfos at index pendingCount. The handler then tags both title views with that entry and
 * replays their slide-in animation.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;

import java.util.TimerTask;

class CarouselTask extends TimerTask {

	final HomePageHandler handler;

	CarouselTask(HomePageHandler handler) {
		this.handler = handler;
	}


	@Override
	public void run() {
		Message message = handler.activity.messageHandler.obtainMessage();
		message.what = 39;
		message.obj = handler.activity.activityInfos.get(handler.activity.pendingCount);
		handler.activity.messageHandler.sendMessage(message);
	}
}
