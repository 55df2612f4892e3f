/*
 * When the article screen's drawer closes, hides drawerOpenIcon and shows drawerCloseIcon, the
 * reverse of what ArticleDrawerOpenListener does.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.view.View;
import android.widget.SlidingDrawer;

class ArticleDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
	
	final ActivityArticleDetail detail;

	ArticleDrawerCloseListener(ActivityArticleDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onDrawerClosed() {
		detail.drawerOpenIcon.setVisibility(View.GONE);
		detail.drawerCloseIcon.setVisibility(View.VISIBLE);
	}

}
