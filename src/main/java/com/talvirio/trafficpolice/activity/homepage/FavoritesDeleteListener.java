/*
 * Delete listener for the traffic favorites list. It opens an OK/Cancel dialog naming the item's
 * title and passes the position on to a DeleteConfirmListener.
 */
package com.talvirio.trafficpolice.activity.homepage;

import com.talvirio.trafficpolice.adapter.OnCollectionDeleteListener;
import com.talvirio.trafficpolice.utils.DialogUtils;

class FavoritesDeleteListener implements OnCollectionDeleteListener {

	final HomePageActivity activity;

	FavoritesDeleteListener(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	// 确认删除收藏
	public void onItemClick(int position) {
		// The position indexes trafficCollections and must be in range, or the title lookup throws
		// before any dialog appears.
		DialogUtils.showOkCancelDialog("删除收藏",
				"您确认要删除 " + activity.trafficCollections.get(position).getTitle() + " 收藏？",
				activity, new DeleteConfirmListener(activity, position), new CancelDialogListener(activity));
	}
}
