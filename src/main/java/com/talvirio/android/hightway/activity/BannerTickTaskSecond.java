/*
 * Timer task that, each time the timer fires, sends message 129 to home.handler, moving the work
 * from the timer thread to the handler's thread.
 */
package com.talvirio.android.hightway.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * 
 * 相当于timer
 */
class BannerTickTaskSecond extends TimerTask {
	
	final ActivityHome home;
	
	// 构造函数
	BannerTickTaskSecond(ActivityHome home) {
		this.home = home;
	}

	@Override
	// run函数
	public void run() {
		Message msg = new Message();
		msg.what = 129;
		home.handler.sendMessage(msg);
	}

}
