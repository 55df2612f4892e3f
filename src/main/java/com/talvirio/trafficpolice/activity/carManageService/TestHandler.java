/*
 * Handler for the mock-exam question screen. Its switch has only a default branch, so every
 * message it receives is ignored.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Handler;
import android.os.Message;

class TestHandler extends Handler {
	
	/**
	 * 模拟考试发题界面
	 */
	final DriverTicenseTestActivity activity;

	TestHandler(DriverTicenseTestActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			break;
		}
	}
	
}
