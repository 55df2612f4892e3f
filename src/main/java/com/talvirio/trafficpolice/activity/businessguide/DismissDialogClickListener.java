/*
 * Closes the article screen's popup window when its view is clicked.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

	final ActivityArticle article;
	
	DismissDialogClickListener(ActivityArticle article) {
		this.article = article;
	}
	
	@Override
	public void onClick(View v) {
		article.popupWindow.dismiss();
	}

}
