/*
 * Applies network results to the screen. Message 6 closes the progress dialog and shows msg.obj,
 * 17 shows the application number and broadcasts a refresh, and 18 shows an error tip.
 */
package com.talvirio.trafficpolice.activity.carManageService.zrhzJszBusiness;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.utils.NetworkUtils;

/**
 * 消息处理器
 */
class SendMsgHandler extends Handler {
	final ZRHZJSZActivityJDCBusinessSendMsg activity;

	SendMsgHandler(ZRHZJSZActivityJDCBusinessSendMsg activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 6:
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
				activity.progressDialog = null;
			}
			NetworkUtils.showMessage(activity.context, msg.obj.toString());
			break;
		case 17:
			activity.dismissSendPopup();
			activity.showMessagePopup(msg.obj.toString());
			// Receivers of this action are told which business to refresh through the "business"
			// extra.
			Intent intent = new Intent("com.talvirio.trafficpolice.activity.carManageService.refresh");
			intent.putExtra("business", "refreshBindApplyInfo");
			activity.sendBroadcast(intent);
			break;
		case 18:
			activity.dismissSendPopup();
			// A null obj comes from the exception and onError paths of ApplyResponseCallback.
			if (msg.obj != null )
				activity.showTipPopup(msg.obj.toString());
			else
				activity.showTipPopup("服务器繁忙，请稍后再试");
			break;
		}
	}
}
