/*
 * Shows an ImmigrationMsgDialog with the activity's message text when JingwaiAuditCallback posts
 * code 1; message must be set before posting, and other codes are ignored.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.widget.ImmigrationMsgDialog;

//异步处理用户信息提交后的返回信息
class JingwaiAuditHandler extends Handler {
	final JingwaiUserInfoAuditActivity activity;

	JingwaiAuditHandler(JingwaiUserInfoAuditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			new ImmigrationMsgDialog(activity, "", activity.message, "");
		}
	}
}
