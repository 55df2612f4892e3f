/*
 * Reacts to the bank-binding result on the UI thread and closes the progress dialog first for
 * every message. On success (what 2) it either forwards the same intent to ActivityBankPayment
 * when the "bankPayment" extra is true, or shows a popup whose confirm ends the flow through
 * BankAuthorizationDismissListener. Code 1 shows msg.obj as a message, and other codes show
 * nothing.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

class BankAuthorizationHandler extends Handler {
	final ActivityBankAuthorization authorization;

	BankAuthorizationHandler(ActivityBankAuthorization authorization) {
		this.authorization = authorization;
	}

	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;
		if ((this.authorization.progressDialog != null) && (this.authorization.progressDialog.isShowing())) {
			this.authorization.progressDialog.dismiss();
			this.authorization.progressDialog = null;
		}
		switch (what) {
		default:
			return;
		case 2:
			// The extra defaults to false, so a missing flag takes the popup path.
			Boolean bankPayment = Boolean.valueOf(this.authorization.getIntent().getBooleanExtra("bankPayment", false));
			if (bankPayment.booleanValue()) {
				// Reusing the incoming intent carries all its extras on to the payment screen.
				Intent intent = this.authorization.getIntent();
				intent.setClass(this.authorization.context, ActivityBankPayment.class);
				intent.putExtra("tv_title_name", "您已经成功绑定银行缴款账号，请确认缴款信息：");
				// REQUEST_CODE is the same request code the dismiss listener passes on when
				// finishing.
				this.authorization.startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);
				return;
			}
			new CustomPopupWindow(this.authorization.context, msg.obj.toString(), "确定", new BankAuthorizationDismissListener(this));
			return;
		// Case 1 has no body and leaves the switch, reaching the message call below; the default
		// case has already returned.
		case 1:
		}
		NetworkUtils.showMessage(this.authorization.context, msg.obj.toString());
	}
}
