/*
 * Drives paging for the post list: when scrolling stops and the last fetch returned a full page,
 * it shows the loading layout and starts another fetch thread; otherwise it hides that layout.
 */
package com.talvirio.trafficpolice.sina;

import android.view.View;
import android.widget.AbsListView;

class WeiboScrollListener implements AbsListView.OnScrollListener {

	final GZJJWeiboActivity activity;

	WeiboScrollListener(GZJJWeiboActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// With first visible item 5, 5 visible and 10 in total, 5 + 5 equals 10, so the last item
		// is on screen and the loading layout is hidden.
		if (((firstVisibleItem + visibleItemCount) == totalItemCount)
				&& (totalItemCount > 0)) {
			activity.loadingLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (activity.hasMore && (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)) {
			activity.loadingLayout.setVisibility(View.VISIBLE);
			new Thread(activity.loadTask).start();
		}else{
			activity.loadingLayout.setVisibility(View.GONE);
		}
	}
}
