/*
 * On each timer run, posts a message with what 129 to the owner's refreshHandler, handing the tick
 * from the timer thread to that handler.
 */
package com.talvirio.android.hightway.widget;

import android.os.Message;

import java.util.TimerTask;

class TickTask extends TimerTask {

	final Viewchengjigaosu owner;

	TickTask(Viewchengjigaosu viewchengjigaosu) {
		owner = viewchengjigaosu;
	}

	@Override
	public void run() {
		Message msgMessage = new Message();
		msgMessage.what = 129;
		owner.refreshHandler.sendMessage(msgMessage);
	}
}
