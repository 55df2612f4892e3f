/*
 * Dismisses the detail screen's bus popup when its view is clicked.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.view.View;

class DetailDismissClickListener implements View.OnClickListener {

	final ActivityArticleDetail detail;
	
	DetailDismissClickListener(ActivityArticleDetail detail) {
		this.detail = detail;
	}
	
	@Override
	public void onClick(View v) {
		detail.busPopup.dismiss();
	}

}
