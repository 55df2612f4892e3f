/*
 * Turns result codes from the send-message request into UI on ActivityFillOrInJDCBusinessSendMsg,
 * closing its popup in each handled case. Code 9 shows the returned text in a titled popup whose
 * choices go to SendMsgRetryListener, and broadcasts a refresh. Code 6 toasts the message, and 18
 * shows a tip, falling back to a busy-server text when no message came.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrIn;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

class SendMsgHandler extends Handler {	
	final ActivityFillOrInJDCBusinessSendMsg sendMsg;
	
	SendMsgHandler(ActivityFillOrInJDCBusinessSendMsg sendMsg){
		this.sendMsg = sendMsg;
	}
	
	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;
		CustomPopupWindow customPopupWindow = new CustomPopupWindow(sendMsg.context);
		switch (what) {
		case 9:// 成功
			sendMsg.dismissPopup();
			customPopupWindow.showTitledAction(sendMsg.bottomBar, msg.obj != null ? msg.obj.toString() : "", sendMsg.title, new SendMsgRetryListener(this));
			// Receivers of this action get business=refreshBindApplyInfo.
			Intent intent = new Intent("com.talvirio.trafficpolice.activity.carManageService.refresh");
			intent.putExtra("business", "refreshBindApplyInfo");
			sendMsg.sendBroadcast(intent);
			break;
		case 6:// 失败
			NetworkUtils.showToast(sendMsg.context, msg.obj.toString());
			sendMsg.dismissPopup();
			break;
		case 18:
			sendMsg.dismissPopup();
			if (msg.obj != null)
				customPopupWindow.showTip(sendMsg.bottomBar, msg.obj.toString());
			else
				customPopupWindow.showTip(sendMsg.bottomBar, "服务器繁忙，请稍后再试");
			break;
		}
	}
}
