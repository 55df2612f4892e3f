/*
 * Reacts to confirmation results. Every message first dismisses any showing progress dialog; then
 * code 1 shows msg.obj as a toast and code 2 calls activity.agreed. Any other code only closes the
 * dialog, and these are the same codes the confirm callback passes.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.utils.NetworkUtils;

class TrafficIllegalConfirmHandler extends Handler {
	// 变量声明
	final ActivityTrafficIllegalConfirm activity;

	TrafficIllegalConfirmHandler(ActivityTrafficIllegalConfirm activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;
		// The dialog is closed before the switch, so it closes for failures and successes alike.
		if (activity.progressDialog != null
				&& activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
		switch (what) {
		case 1:
			NetworkUtils.showToast(activity.context, msg.obj.toString());
			break;

		case 2:
			activity.agreed();
			break;
		}
	}

}
