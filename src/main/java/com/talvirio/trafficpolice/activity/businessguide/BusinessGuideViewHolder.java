/*
 * Groups the title, date and source text views of one list row, plus the owning activity.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.widget.TextView;

class BusinessGuideViewHolder {
	BusinessGuideViewHolder(ActivityBusinessGuide activity) {
		this.guide = activity;
	}
	
	final ActivityBusinessGuide guide;
	TextView titleText;
	TextView dateText;
	TextView sourceText;
}
