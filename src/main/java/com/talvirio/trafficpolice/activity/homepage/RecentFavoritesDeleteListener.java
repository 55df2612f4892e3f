/*
 * Delete listener for the line favorites list. It opens an OK/Cancel dialog naming the item's
 * title in lineCollections and hands the position to a DeleteConfirmListener.
 */
package com.talvirio.trafficpolice.activity.homepage;

import com.talvirio.trafficpolice.adapter.OnCollectionDeleteListener;
import com.talvirio.trafficpolice.utils.DialogUtils;

class RecentFavoritesDeleteListener implements OnCollectionDeleteListener {

	final HomePageActivity activity;

	RecentFavoritesDeleteListener(HomePageActivity activity) {
		this.activity = activity;
	}


	/**
	 * The position must be within lineCollections, or the title lookup throws before any dialog
	 * appears.
	 */
	@Override
	public void onItemClick(int position) {
		// 确认删除收藏
		DialogUtils.showOkCancelDialog("删除收藏", "您确认要删除 "
				+ activity.lineCollections.get(position).getTitle() + " 收藏？", activity,
				new DeleteConfirmListener(activity, position), new CancelDialogListener(activity));
	}
}
