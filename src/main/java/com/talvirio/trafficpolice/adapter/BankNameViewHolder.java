/*
 * Holds a row's bank-name text and the bankNameAdapter it was created for.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

class BankNameViewHolder {
	TextView nameText;

	BankNameViewHolder(bankNameAdapter adapter) {
		this.adapter = adapter;

	}

	final bankNameAdapter adapter;
}
