/*
 * Sends what 8 through home.uiHandler, so the refresh is handled on that handler's thread
 * whichever thread runs this.
 */
package com.talvirio.android.hightway.activity;

import android.os.Message;

class HomeRefreshRunnable implements Runnable {
	
	final ActivityHome home;
	
	HomeRefreshRunnable(ActivityHome home){
		this.home = home;
	}
	
	@Override
	public void run() {
		Message msg = home.uiHandler.obtainMessage();
		msg.what = 8;
		home.uiHandler.sendMessage(msg);
	}

}
