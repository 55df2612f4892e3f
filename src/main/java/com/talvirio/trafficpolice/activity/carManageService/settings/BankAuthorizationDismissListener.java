package com.talvirio.trafficpolice.activity.carManageService.settings;

import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.widget.OnConfirmListener;

class BankAuthorizationDismissListener implements OnConfirmListener {
	final BankAuthorizationHandler handler;

	BankAuthorizationDismissListener(BankAuthorizationHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onConfirm() {
        // Runs when the success popup is confirmed and passes on the same REQUEST_CODE used for the
        // payment screen.
        RequestLiuCheng.finithActivity(this.handler.authorization, RequestLiuCheng.REQUEST_CODE, RequestLiuCheng.RESULT_CODE);
    }
}
