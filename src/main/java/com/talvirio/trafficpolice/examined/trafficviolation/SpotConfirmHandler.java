/*
 * For what 1, opens SuccessActivity with the reservation values SpotConfirmCallback stored on the
 * activity, passed as yylsh and yymm extras. For what 2, shows a failure message.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * 到场确认事件
 */
class SpotConfirmHandler extends Handler {

	SpotConfirmHandler(SpotConfirmActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 成功
		case 1:
			Intent intent = new Intent(activity, SuccessActivity.class);
			// These fields are read at handling time, so they must be set on the activity before
			// what 1 is sent.
			intent.putExtra("yylsh", activity.reservedText);
			intent.putExtra("yymm", activity.reservedExtraText);
			activity.startActivity(intent);
			break;
		// 失败
		case 2:
			activity.showMessage("预约失败！");
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

	final SpotConfirmActivity activity;
}
