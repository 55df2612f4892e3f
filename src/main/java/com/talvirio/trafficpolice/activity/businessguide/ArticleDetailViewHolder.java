/*
 * Groups the title, date and source text views of one list row, plus the owning activity.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.widget.TextView;

class ArticleDetailViewHolder {
	ArticleDetailViewHolder(ActivityArticleDetail activity) {
		this.activity = activity;
	}
	
	final ActivityArticleDetail activity;
	TextView titleText;
	TextView dateText;
	TextView sourceText;
}
