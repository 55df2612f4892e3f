/*
 * Keeps one shared reporter that schedules a user-action report five seconds after each call.
 */
package com.talvirio.trafficpolice.analytics;

import android.content.Context;
import android.os.Handler;

/**
 * 用户动作上报器
 *
 */
public class ActionReporter {
	
	private static ActionReporter instance = new ActionReporter();
	static Context appContext;

	private ActionReporter() {
	}

	public static ActionReporter getInstance(Context context) {
		// Each call replaces the static context that ActionReportTask reads.
		appContext = context;
		return instance;
	}

	/**
	 * 每操作后延时上报数据
	 * @param functionId:操作id
	 */
	public void postUserAction(String functionId) {
		// new Handler() binds to the calling thread's Looper, so the caller must be on a thread
		// that has one, such as the main thread.
		Handler newTimerHandler = new Handler();
		Runnable newTimerRunnable = new ActionReportTask(this, functionId);
		newTimerHandler.postDelayed(newTimerRunnable, 5000);
	}
}
