/*
 * Handles the Messages that SendMsgCallback posts, first calling activity.dismissPopup(). Code 9
 * shows the application number with a titled action and broadcasts a refresh of bound application
 * info. Code 6 shows msg.obj as a plain message. Code 18 shows the server's message, or a default
 * busy text when none came. Other codes show nothing.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrInCertificateOfLogo;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

class SendMsgHandler extends Handler{

	/**
	 * Package-visible so SendMsgRetryListener can reach the activity.
	 */
	final ActivityFillOrInCertificateOfLogoJDCBusinessSendMsg activity;

	SendMsgHandler(ActivityFillOrInCertificateOfLogoJDCBusinessSendMsg activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		final int messageType = msg.what;
		activity.dismissPopup();
		CustomPopupWindow customPopupWindow=new CustomPopupWindow(activity.context);
		switch(messageType){
			case 9:
				final String applyNum = msg.obj != null ? msg.obj.toString() : "";
				customPopupWindow.showTitledAction(activity.bottomBar, applyNum, activity.title, new SendMsgRetryListener(this));
				Intent finishedApply = new Intent("com.talvirio.trafficpolice.activity.carManageService.refresh");
				finishedApply.putExtra("business", "refreshBindApplyInfo");
				activity.sendBroadcast(finishedApply);
				break;
			case 6:
				// Code 6 needs a non-null obj.
				String message = msg.obj.toString();
				NetworkUtils.showMessage(activity.context, message);
				break;
			case 18:
				String errorMsg="服务器繁忙，请稍后再试";
				if(msg.obj != null){
					errorMsg=msg.obj.toString();
				}
				customPopupWindow.showTip(activity.bottomBar, errorMsg);
				break;
		}
	}

}
