/*
 * Groups the title, detail and subtitle text views of a row together with the activity they belong
 * to.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.widget.TextView;

/**
 * 对应界面元素
 */
class ArticleViewHolder{
	final ActivityArticle article;
	ArticleViewHolder(ActivityArticle article) {
		this.article = article;
	}
    TextView titleView;
    TextView detailView;
    TextView subtitleView;
}
