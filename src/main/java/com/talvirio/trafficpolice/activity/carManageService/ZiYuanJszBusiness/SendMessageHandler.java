/*
 * Dispatches results for the submission screen. Code 6 closes the progress dialog and toasts obj.
 * Code 17 closes the confirm popup, shows the application number in the error popup and broadcasts
 * the refresh action with business "refreshBindApplyInfo". Code 18 closes the confirm popup and
 * shows obj, or a fixed busy text when obj is null, as ApplySubmitCallback leaves it after errors.
 */
package com.talvirio.trafficpolice.activity.carManageService.ZiYuanJszBusiness;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.utils.NetworkUtils;

class SendMessageHandler extends Handler {

	final ZiYuanJSZActivityJDCBusinessSendMsg activity;

	SendMessageHandler(
			ZiYuanJSZActivityJDCBusinessSendMsg activity) {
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
				NetworkUtils.showToast(activity.context,msg.obj.toString());
				break;
			case 17://申请提交成功
				activity.dismissConfirmPopup();
				activity.showErrorPopup(msg.obj.toString());
				Intent intent=new Intent("com.talvirio.trafficpolice.activity.carManageService.refresh");
				intent.putExtra("business",
						"refreshBindApplyInfo");
				activity.sendBroadcast(intent);
				break;
			case 18://申请提交失败
				activity.dismissConfirmPopup();
				if(msg.obj!=null){
					activity.showInfoPopup(msg.obj.toString());
				}else{
					activity.showInfoPopup("服务器繁忙，请稍后再试");
				}

				break;
			default:
				break;
		}
	}
}
