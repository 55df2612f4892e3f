/*
 * Handles the article screen's locate button: animates the map to userPoint when a fix exists,
 * otherwise shows the locate_failed toast.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.view.View;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;

class ArticleLocateListener implements View.OnClickListener {
	
	final ActivityArticleDetail detail;

	ArticleLocateListener(ActivityArticleDetail detail) {
		this.detail = detail;
	}
	
	@Override
	public void onClick(View v) {
		if (detail.userPoint != null) {
			detail.mapController.animateTo(detail.userPoint);
		} else {
			Toast.makeText(detail, detail.getString(R.string.locate_failed), Toast.LENGTH_SHORT).show();
		}
	}

}
