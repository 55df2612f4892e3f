package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

class BankAuthorizationHandler extends Handler {
	final ActivityBankAuthorization authorization;

	BankAuthorizationHandler(ActivityBankAuthorization paramActivityBankAuthorization) {
		this.authorization = paramActivityBankAuthorization;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		int i = paramMessage.what;
		// The dialog closes before dispatch, so every code, including unknown ones, ends the
		// spinner.
		if ((this.authorization.progressDialog != null) && (this.authorization.progressDialog.isShowing())) {
			this.authorization.progressDialog.dismiss();
			this.authorization.progressDialog = null;
		}
		switch (i) {
		default:
			return;
		case 2:
			// When bankPayment is set, success moves on to the payment screen using this same
			// intent, so the extras received here travel along.
			Boolean localBoolean = Boolean.valueOf(this.authorization.getIntent().getBooleanExtra("bankPayment", false));
			if (localBoolean.booleanValue()) {
				Intent localIntent = this.authorization.getIntent();
				localIntent.setClass(this.authorization.context, ActivityBankPayment.class);
				localIntent.putExtra("tv_title_name", "您已经成功绑定银行缴款账号，请确认缴款信息：");
				// 39321 is the same request code the dismiss listener passes on when finishing.
				this.authorization.startActivityForResult(localIntent, 39321);
				return;
			}
			new CustomPopupWindow(this.authorization.context, paramMessage.obj.toString(), "确定", new BankAuthorizationDismissListener(this));
			return;
		// Code 1 falls out of the switch into the toast below, which needs obj to be non-null.
		case 1:
		}
		NetworkUtils.showMessage(this.authorization.context, paramMessage.obj.toString());
	}
}
