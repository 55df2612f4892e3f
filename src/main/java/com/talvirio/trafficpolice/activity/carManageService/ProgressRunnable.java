/*
 * Simulates loading progress for the chapter-practice screen. Each run adds 10 to progress and
 * sleeps one second on the thread running it. It then sends the value as arg1 to the activity's
 * handler.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.os.Message;

/****
 * 
 * 模拟加载进度，每次增加百分之十
 * 
 */
class ProgressRunnable implements Runnable {

	/**
	 * 初始进度
	 */
	int progress;

	/**
	 * 章节练习界面
	 */
	final DriverTicenseExamSectionPracticeActivity activity;

	ProgressRunnable(DriverTicenseExamSectionPracticeActivity activity) {
		super();
		this.activity = activity;
		this.progress = 0;
	}

	@Override
	public void run() {
		System.out.println("Begin Thread");
		progress = progress + 10;
		Message msg = activity.handler.obtainMessage();
		msg.arg1 = progress;
		try {
			// 每隔一秒收集数据
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// 往消息队列中放数据
		activity.handler.sendMessage(msg);
		// After ten runs progress reaches 100, and any pending posts of the activity's runnable
		// are removed.
		if (progress == 100) {
			activity.handler.removeCallbacks(activity.runnable);
		}
	}
	
}
