/*
 * Turns message codes sent by the submit screen into UI changes on that activity. It runs on the
 * looper of the thread that created it. Code 6 closes a showing progress dialog and toasts the
 * text. Code 17 swaps the main popup for the result popup and broadcasts a refresh action. Code 18
 * swaps it for the error popup. Any other code is ignored.
 */
package com.talvirio.trafficpolice.activity.carManageService.yxqJszBusiness;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.utils.NetworkUtils;

class SendMsgHandler extends Handler {
	SendMsgHandler(YXQJSZActivityJDCBusinessSendMsg activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// 6: 提示信息, 17: 提交成功, 18: 提交失败
		switch (msg.what) {
			case 6:
				if(activity.progressDialog != null && activity.progressDialog.isShowing()){
					activity.progressDialog.dismiss();
					activity.progressDialog = null;
				}
				// msg.obj must be non-null for codes 6 and 17, because toString is called on it
				// without the check that code 18 makes.
				NetworkUtils.showToast(activity.context,
						msg.obj.toString());
				break;
			case 17:
				/*
				 * 提交成功
				 */
				activity.dismissMainPopup();
				activity.showResultPopup(msg.obj.toString());
				/*****************模板刷新**********************/
				Intent intent = new Intent("com.talvirio.trafficpolice.activity.carManageService.refresh");
				intent.putExtra("business", "refreshBindApplyInfo");
				activity.sendBroadcast(intent);
				break;
			case 18:
				/*
				 * 提交失败
				 */
				activity.dismissMainPopup();
				if(msg.obj != null)
					activity.showErrorPopup(msg.obj.toString());
				else
					activity.showErrorPopup("服务器繁忙，请稍后再试");
				break;
		}
	}
	private final YXQJSZActivityJDCBusinessSendMsg activity;
}
