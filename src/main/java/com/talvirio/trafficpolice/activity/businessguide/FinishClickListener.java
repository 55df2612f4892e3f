/*
 * Closes the article screen when its view is clicked.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final ActivityArticle article;
	
	FinishClickListener(ActivityArticle article) {
		this.article = article;
	}
	
	@Override
	public void onClick(View v) {
		article.finish();
	}

}
