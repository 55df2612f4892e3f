/*
 * Runnable that takes a pooled message from home.uiHandler and sends it with what 6, so its
 * handling runs on the handler's thread.
 */
package com.talvirio.android.hightway.activity;

import android.os.Message;

/**
 * 发送消息Handler.sendMessage(msg)
 *
 */
class HomeLoadRunnable implements Runnable {
	
	final ActivityHome home;
	
	HomeLoadRunnable(ActivityHome home){
		this.home = home;
	}
	
	@Override
	public void run() {
		// 获取消息
		Message msg = home.uiHandler.obtainMessage();
		msg.what = 6;
		// 发送消息
		home.uiHandler.sendMessage(msg);
	}
	
}
