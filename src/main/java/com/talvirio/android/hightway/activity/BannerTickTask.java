/*
 * Timer task that sends message 129 to home.handler on each run, so the banner work runs on that
 * handler's thread, not the timer's.
 */
package com.talvirio.android.hightway.activity;

import android.os.Message;

import java.util.TimerTask;

class BannerTickTask extends TimerTask {
	
	final ActivityHome home;
	
	//构造函数 
	BannerTickTask(ActivityHome home) {
		this.home = home;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 129;
		home.handler.sendMessage(msg);
	}

}
