/*
 * Runs the owner's UI reaction to messages posted by ApplyCallback. Code 17 swaps the confirm
 * popup for a success popup showing obj and broadcasts a refresh. Code 18 swaps it for an error
 * popup. Code 6 closes the progress dialog and toasts obj, and other codes are ignored.
 */
package com.talvirio.trafficpolice.activity.carManageService.certifyJszBusiness;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.utils.NetworkUtils;

class ResultHandler extends Handler {
	final CertifyJSZActivityJDCBusinessSendMsg owner;
	
	ResultHandler(CertifyJSZActivityJDCBusinessSendMsg owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 6:
			if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
				owner.progressDialog.dismiss();
				owner.progressDialog = null;
			}
			// obj must be non-null here, unlike in case 18.
			NetworkUtils.showToast(owner.context, msg.obj.toString());
			break;
		case 17:
			owner.dismissConfirmPopup();
			owner.showInfoPopup(msg.obj.toString());
			
			// 通知刷新绑定申请信息
			Intent intent = new Intent("com.talvirio.trafficpolice.activity.carManageService.refresh");
			// The extra tells receivers of this action which data to refresh.
			intent.putExtra("business", "refreshBindApplyInfo");
			owner.sendBroadcast(intent);
			break;
		case 18:
			owner.dismissConfirmPopup();
			if (msg.obj != null) {
				owner.showErrorPopup(msg.obj.toString());
			} else {
				// Fallback for a null obj, which ApplyCallback leaves on onError and on parse
				// exceptions.
				owner.showErrorPopup("服务器繁忙，请稍后再试");
			}
			break;
		}
	}
	
}
