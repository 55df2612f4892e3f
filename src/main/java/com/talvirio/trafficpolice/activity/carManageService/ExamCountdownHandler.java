/*
 * Drives the mock-exam screen from messages. Code 1 closes the loading dialog and shows the
 * question. Code 2 is posted by CountdownTask on each tick; it rolls the seconds over, ends the
 * exam at time-out and redraws the mm:ss timer.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/********
 * DriverTicenseExamAnswerActivity 倒计时Handler类
 *
 */
class ExamCountdownHandler extends Handler {
	
	/**
	 * 模拟考试作答界面 
	 */
	final DriverTicenseExamAnswerActivity activity;

	ExamCountdownHandler(DriverTicenseExamAnswerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 加载完成，显示题目
		case 1:
			activity.loadingDialog.dismiss();
			activity.showQuestion();
			break;
		// 更新考试剩余时间
		case 2:
			// Minutes of -1 with seconds of 0 means time has run out. From 0:01 the task leaves
			// seconds at 0 and minutes at -1, so minutes reset to 0, the timer stops, answers
			// lock, the result screen opens and the timer shows 00:00.
			if (DriverTicenseExamAnswerActivity.countdownSeconds == 0
					&& DriverTicenseExamAnswerActivity.countdownMinutes == -1) {
				DriverTicenseExamAnswerActivity.countdownMinutes = 0;
				activity.timer.cancel();
				DriverTicenseExamAnswerActivity.answerEditable = false;

				// 时间到，跳转到考试结果界面
				Intent intent = new Intent(activity.context,
						DriverTicenseTestResultsActivity.class);
				activity.startActivity(intent);
			} else {
				if (DriverTicenseExamAnswerActivity.countdownSeconds == 0) {
					// Otherwise a seconds count of zero becomes 59, after the task has already
					// decremented minutes. For example, 5:01 ticks to 04:59.
					DriverTicenseExamAnswerActivity.countdownSeconds = 59;
				}
			}

			String remainSeconds = ""
					+ DriverTicenseExamAnswerActivity.countdownSeconds;
			if (DriverTicenseExamAnswerActivity.countdownSeconds < 10) {
				remainSeconds = "0"
						+ DriverTicenseExamAnswerActivity.countdownSeconds;
			}

			String remainMinutes = ""
					+ DriverTicenseExamAnswerActivity.countdownMinutes;
			if (DriverTicenseExamAnswerActivity.countdownMinutes < 10) {
				remainMinutes = "0"
						+ DriverTicenseExamAnswerActivity.countdownMinutes;
			}

			String currentPage = remainMinutes + ":" + remainSeconds;
			activity.pageCounter.setText(currentPage);
			break;
		default:
			break;
		}
	}
	
}
