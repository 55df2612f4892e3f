/*
 * Updates the bank card screen on the UI thread after closing the load dialog. Code 2 binds
 * itemList to a new adapter and chooses between the unbind button and the status view by the
 * list's size. Code 1 shows a short message, and code 4 shows msg.obj in a popup over the window.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

class BankCardInfoHandler extends Handler {
	final ActivityBankCardInfo cardInfo;

	BankCardInfoHandler(ActivityBankCardInfo cardInfo) {
		this.cardInfo = cardInfo;
	}

	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;
		if ((this.cardInfo.loadBankCard != null) && (this.cardInfo.loadBankCard.isShowing())) {
			this.cardInfo.loadBankCard.dismiss();
			this.cardInfo.loadBankCard = null;
		}
		switch (what) {
		default:
			return;
		case 2:
			// GetBankBindCallback adds three fixed rows on every successful load, so at least
			// three rows means a bound card was loaded.
			if (this.cardInfo.itemList.size() >= 3) {
				this.cardInfo.unbindButton.setVisibility(View.VISIBLE);
				this.cardInfo.statusView.setVisibility(View.GONE);
			} else {
				this.cardInfo.unbindButton.setVisibility(View.GONE);
				this.cardInfo.statusView.setVisibility(View.VISIBLE);
			}
			try {
				ActivityBankCardInfo.BankCardinfoAdapter adapter = this.cardInfo.new BankCardinfoAdapter(this.cardInfo.getApplicationContext(), this.cardInfo.itemList);
				this.cardInfo.listView.setAdapter(adapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		case 1:
			NetworkUtils.showMessage(this.cardInfo.context, msg.obj.toString());
			return;
		// Case 4 falls out of the switch to the popup below.
		case 4:
		}
		new CustomPopupWindow(this.cardInfo.getApplicationContext()).showMessage(this.cardInfo.getWindow().getDecorView(), "" + msg.obj);
	}
}
