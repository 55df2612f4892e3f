/*
 * When the sliding drawer opens, swaps the two images and loads nearby stops.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.view.View;
import android.widget.SlidingDrawer;

class DrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {

	final ActivityArticle article;
	
	DrawerOpenListener(ActivityArticle article) {
		this.article = article;
	}
	
	@Override
	public void onDrawerOpened() {
		article.leftImage.setVisibility(View.VISIBLE);
		article.rightImage.setVisibility(View.GONE);
		// ArticleHandler sets isSearching once stops arrive, so opening the drawer only queries
		// until then.
		if (!article.isSearching) {
			article.queryNearbyStops();
		}
	}

}
