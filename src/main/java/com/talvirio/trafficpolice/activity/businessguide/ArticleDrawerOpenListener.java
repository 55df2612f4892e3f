/*
 * When the article screen's drawer opens, swaps the drawer icons and, while dataLoaded is false,
 * calls loadNearbyBuses, so every open repeats the search until that flag is set.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.view.View;
import android.widget.SlidingDrawer;

class ArticleDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {

	final ActivityArticleDetail detail;

	ArticleDrawerOpenListener(ActivityArticleDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onDrawerOpened() {
		detail.drawerOpenIcon.setVisibility(View.VISIBLE);
		detail.drawerCloseIcon.setVisibility(View.GONE);
		
		if (!detail.dataLoaded) {
			detail.loadNearbyBuses();
		}
	}

}
