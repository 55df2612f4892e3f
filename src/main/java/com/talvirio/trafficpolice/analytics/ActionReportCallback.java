/*
 * Receives the result of a user-action report. Both success and error are ignored, so a failed
 * report is neither retried nor logged.
 */
package com.talvirio.trafficpolice.analytics;

import com.talvirio.trafficpolice.utils.ResponseCallback;

/**
 * 操作上报回调
 */
class ActionReportCallback extends ResponseCallback {
	final ActionReportTask task;

	ActionReportCallback(ActionReportTask task) {
		this.task = task;
	}

	@Override
	public void onSuccess(Object result, String method) {

	}

	@Override
	public void onError(Object result, Exception e) {

	}
}
