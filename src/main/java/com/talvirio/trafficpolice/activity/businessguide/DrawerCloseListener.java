/*
 * When the sliding drawer closes, hides the left image and shows the right one, the reverse of
 * what DrawerOpenListener does.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.view.View;
import android.widget.SlidingDrawer;

class DrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {

	final ActivityArticle article;
	
	DrawerCloseListener(ActivityArticle article) {
		this.article = article;
	}
	
	@Override
	public void onDrawerClosed() {
		article.leftImage.setVisibility(View.GONE);
		article.rightImage.setVisibility(View.VISIBLE);
	}

}
