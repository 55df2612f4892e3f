/*
 * Handles main-thread results of the latest-events query for ViewZuiXinLuKuang, which is held
 * weakly. What 16 appends a page of events to roadList and creates and attaches the adapter on the
 * first page. It then removes the footer once every event is loaded, or hides it otherwise. What
 * 17 only hides the footer.
 */
package com.talvirio.android.hightway.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.talvirio.android.hightway.adapter.AdapterItemRoadInfo;
import com.talvirio.android.hightway.model.ModelRoadEventInfo;

import java.lang.ref.WeakReference;
import java.util.List;

final class LatestListHandler extends Handler {

	private WeakReference<LinearLayout> layoutRef;

	public LatestListHandler(LinearLayout layout) {
		layoutRef = new WeakReference<LinearLayout>(layout);
	}

	@Override
	public void handleMessage(Message msg) {
		final ViewZuiXinLuKuang view = (ViewZuiXinLuKuang) layoutRef.get();

		if (layoutRef.get() != null) {
			switch (msg.what) {
			case 16:
				List<ModelRoadEventInfo> road = (List<ModelRoadEventInfo>) msg.obj;

				view.roadList.addAll(road);

				if (view.adapter == null) {
					view.adapter = new AdapterItemRoadInfo(view.context,
							view.roadList);
					((ViewZuiXinLuKuang) layoutRef.get()).listView
							.setAdapter(view.adapter);
				} else {
					view.adapter.notifyDataSetChanged();
				}
				((ViewZuiXinLuKuang) layoutRef.get()).listView
						.setVisibility(View.VISIBLE);

				// This check relies on roadInfoModel being set before what 16 arrives, which
				// RollingEventLoadTask does before posting.
				if (view.roadInfoModel.totalCount == view.roadList.size()) {
					view.listView.removeFooterView(view.footerView);
				} else {
					view.footerView.setVisibility(View.GONE);
				}
				break;

			case 17:
				view.footerView.setVisibility(View.GONE);
				break;
			}
		}
		super.handleMessage(msg);
	}
}
