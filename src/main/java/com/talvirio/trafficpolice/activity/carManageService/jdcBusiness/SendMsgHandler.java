/*
 * Turns the send screen's messages into UI: 6 closes any showing progress dialog and shows the
 * error text, 17 shows the success prompt and broadcasts a refresh, 18 shows the failure text or a
 * fallback; other ids do nothing.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

class SendMsgHandler extends Handler {
	final JdcChangeActivityJDCBusinessSendMsg activity;

	SendMsgHandler(JdcChangeActivityJDCBusinessSendMsg act) {
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;
		CustomPopupWindow pop = null;
		// A new CustomPopupWindow is built for every message, even for ids that never show it.
		pop = new CustomPopupWindow(activity.context);
		switch (what) {
		// 错误提示
		case 6:
			if (activity.progressDialog != null
					&& activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
				activity.progressDialog = null;
			}
			NetworkUtils.showMessage(activity.context, msg.obj.toString());
			break;
		// 提交成功
		case 17:
			// 关闭popup1
			activity.dismissPopup();
			// A null obj gives an empty prompt body; choosing 0 ends the flow through
			// FinishCallback.
			pop.showTitledAction(activity.parentLayout, msg.obj != null ? msg.obj.toString() : "",
					activity.title, new FinishCallback(this));
			// Receivers of this action get business=refreshBindApplyInfo after each successful
			// submission.
			Intent intent = new Intent(
					"com.talvirio.trafficpolice.activity.carManageService.refresh");
			intent.putExtra("business", "refreshBindApplyInfo");
			activity.sendBroadcast(intent);
			break;
		// 提交失败
		case 18:
			activity.dismissPopup();
			if (msg.obj != null) {
				pop.showTip(activity.parentLayout, msg.obj.toString());
			} else {
				pop.showTip(activity.parentLayout, "服务器繁忙，请稍后再试");
			}

			break;
		default:
			break;
		}

	}
};
