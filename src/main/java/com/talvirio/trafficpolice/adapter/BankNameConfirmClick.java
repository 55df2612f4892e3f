/*
 * Click handler that stores the bank name shown by the row holder it was given, then closes the
 * adapter's dialog.
 */
package com.talvirio.trafficpolice.adapter;

import android.view.View;

import com.talvirio.trafficpolice.session.UserInfoStore;

class BankNameConfirmClick implements View.OnClickListener {

	BankNameConfirmClick(bankNameAdapter adapter,
			BankNameViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	// 保存所选银行名称并关闭对话框
	@Override
	public void onClick(View v) {
		// The cast needs the label to hold a String instance; that text becomes the saved value.
		String bankName = (String) holder.nameText.getText();
		UserInfoStore.saveValue(adapter.mContext, "UserBank", bankName);
		adapter.alertDialog.dismiss();

	}

	final bankNameAdapter adapter;
	private final BankNameViewHolder holder;
}
