/*
 * Recenters the map on the user's stored position. If no fix has arrived yet and userPoint is
 * still null, it shows a not-located notice instead.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.view.View;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;

class RouteClickListener implements View.OnClickListener {

	final ActivityArticle article;
	
	RouteClickListener(ActivityArticle article) {
		this.article = article;
	}
	
	@Override
	public void onClick(View v) {
		if (article.userPoint != null) {
			article.mapController.animateTo(article.userPoint);
		} else {
			Toast.makeText(article,
					article.getString(R.string.unlocation),
					Toast.LENGTH_SHORT).show();
		}
	}

}
