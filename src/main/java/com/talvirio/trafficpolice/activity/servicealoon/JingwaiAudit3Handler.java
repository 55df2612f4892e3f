/*
 * Shows the text left in JingwaiUserInfoAudit3Activity.blank: code 1 from JingwaiAudit3Callback
 * opens an ImmigrationMsgDialog for errors, and code 2 opens a BookingDialog with the acceptance
 * text; blank must be set before the message is posted.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.widget.BookingDialog;
import com.talvirio.trafficpolice.widget.ImmigrationMsgDialog;

/**
 * 异步处理用户信息提交后的返回信息
 */
class JingwaiAudit3Handler extends Handler {
	final JingwaiUserInfoAudit3Activity activity;

	JingwaiAudit3Handler(JingwaiUserInfoAudit3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 弹出提示内容框，显示出错误提示信息
		if (msg.what == 1) {
			new ImmigrationMsgDialog(activity, "", activity.blank, "");
		} else if (msg.what == 2) {
			new BookingDialog(activity, activity.blank, "", "");
		}
	}
}
