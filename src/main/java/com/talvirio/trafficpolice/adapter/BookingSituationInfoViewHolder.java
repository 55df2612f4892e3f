/*
 * Keeps four text views of one row together with the BookingSituationInfoAdapter given to its
 * constructor, which is final.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.TextView;

class BookingSituationInfoViewHolder {
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	TextView fourthText;
	BookingSituationInfoViewHolder(
			BookingSituationInfoAdapter adapter) {
		this.adapter = adapter;
	}

	final BookingSituationInfoAdapter adapter;
}
