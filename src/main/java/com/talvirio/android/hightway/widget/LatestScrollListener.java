package com.talvirio.android.hightway.widget;

import android.view.View;
import android.widget.AbsListView;

/**
 * 最新路况页面的滚动监听器
 * 
 */
public class LatestScrollListener implements AbsListView.OnScrollListener {

	final ViewZuiXinLuKuang view;

	public LatestScrollListener(ViewZuiXinLuKuang zuiXinLuKuang) {
		view = zuiXinLuKuang;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// For example, first item 5 with 10 visible gives 14.
		this.view.lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Requires the adapter to be set before any scroll state change.
		int itemsLastIndex = this.view.adapter.getCount() - 1;
		// When scrolling stops at the last item, the next page loads while fewer events are loaded
		// than totalCount; the footer serves as the loading indicator.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& this.view.lastVisibleItem >= itemsLastIndex
				&& this.view.roadInfoModel.totalCount > this.view.roadList.size()) {
			this.view.footerView.setVisibility(View.VISIBLE);
			this.view.loadPage(this.view.roadInfoModel.getNextPage());
		}
	}
}
