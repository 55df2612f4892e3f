/*
 * Runs the sending page's UI updates for each message code. Code 17 shows the application number
 * in the success popup, 18 shows the error text or a default, and 6 closes any progress dialog and
 * shows a toast.
 */
package com.talvirio.trafficpolice.activity.carManageService.changeLXJszBusiness;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.utils.NetworkUtils;

class SendMsgHandler extends Handler {
	final ChangeLXJSZActivityJDCBusinessSendMsg activity;

	SendMsgHandler(ChangeLXJSZActivityJDCBusinessSendMsg activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		/** 提交成功 */
		case 17:
			activity.dismissWaitPopup();
			activity.showMessagePopup(msg.obj.toString());
			
			// After a success, a broadcast carrying business "refreshBindApplyInfo" goes out on
			// this action, whether or not the popup is later closed.
			Intent intent = new Intent("com.talvirio.trafficpolice.activity.carManageService.refresh");
			intent.putExtra("business", "refreshBindApplyInfo");
			activity.sendBroadcast(intent);
			break;
		/** 提交失败 */
		case 18:
			activity.dismissWaitPopup();
			// onError sends 18 with no obj, so that path shows the fixed fallback text.
			if (msg.obj != null) {
				activity.showErrorPopup(msg.obj.toString());
			} else {
				activity.showErrorPopup("服务器繁忙，请稍后再试");
			}
			break;
		/** 提示信息 */
		case 6:
			if (activity.progressDialog != null
					&& activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
				activity.progressDialog = null;
			}
			NetworkUtils.showToast(activity.context, msg.obj.toString());
			break;
		default:
			break;
		}
	}
}
