/*
 * Timer tick for the exam that decrements the activity's static seconds counter and also
 * decrements minutes when seconds reach zero. It then posts code 2 so the handler can roll the
 * seconds over and redraw.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
	
	/**
	 * 模拟考试作答界面
	 */
	final DriverTicenseExamAnswerActivity activity;

	CountdownTask(DriverTicenseExamAnswerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		DriverTicenseExamAnswerActivity.countdownSeconds--;
		if (DriverTicenseExamAnswerActivity.countdownSeconds == 0) {
			DriverTicenseExamAnswerActivity.countdownMinutes--;
		}
		activity.handler.sendEmptyMessage(2);
	}

}
