/*
 * Applies results posted for GZJJWeiboActivity on the handler's thread, choosing the branch by
 * msg.arg1. Code 12 appends a fetched page to the activity's list and builds the adapter on the
 * first non-empty page; code 11 replaces the user info, resets the list and starts another load;
 * code 14 hides both progress layouts and shows the network-failure message.
 */
package com.talvirio.trafficpolice.sina;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.WeiboInfoListAdapter;
import com.talvirio.trafficpolice.empty.WeiboInfo;
import com.talvirio.trafficpolice.empty.WeiboUserInfo;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;

class GZJJWeiboHandler extends Handler {

	final GZJJWeiboActivity activity;

	GZJJWeiboHandler(GZJJWeiboActivity activity) {
		super();
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.arg1) {
		case 11: {
			WeiboUserInfo userInfo = (WeiboUserInfo) msg.getData()
					.getSerializable("gzjj_userinfo");
			activity.userInfo = userInfo;
			if (activity.adapter != null) {
				activity.adapter.notifyDataSetChanged();
			}
			if (userInfo.status != null) {
				activity.lastWeiboId = userInfo.status.mid;
			}
			// Long.parseLong throws NumberFormatException unless the text of idstr is a decimal
			// number.
			activity.userId = Long.parseLong(userInfo.idstr + "");
			activity.weiboList = new ArrayList<WeiboInfo>();
			new Thread(activity.loadTask).start();
			break;
		}
		case 12: {
			activity.footerLayout.setVisibility(View.GONE);
			if (activity.weiboList == null) {
				activity.weiboList = new ArrayList<WeiboInfo>();
			}
			ArrayList<WeiboInfo> moreWeiboList = (ArrayList<WeiboInfo>) msg
					.getData().getSerializable("weibo_list");
			// A null or empty page leaves the list, the adapter and the loading layout as they
			// were.
			if ((moreWeiboList != null) && (moreWeiboList.size() > 0)) {
				// lastWeiboId takes the mid of the last post in the page just received.
				activity.lastWeiboId = moreWeiboList
						.get(moreWeiboList.size() - 1).mid;
				for (WeiboInfo mblog : moreWeiboList) {
					activity.weiboList.add(mblog);
				}
				// The adapter wraps weiboList itself, so later appends to that list show after
				// notifyDataSetChanged.
				if (activity.adapter == null) {
					activity.adapter = new WeiboInfoListAdapter(
							activity.context, 0, activity.weiboList,
							activity.userInfo);
					activity.listView.setAdapter(activity.adapter);
				}
				activity.adapter.notifyDataSetChanged();
				activity.loadingLayout.setVisibility(View.GONE);
			}
			break;
		}
		case 14: {
			activity.loadingLayout.setVisibility(View.GONE);
			activity.footerLayout.setVisibility(View.GONE);
			NetworkUtils
					.showMessage(activity.context, activity.getResources().getString(R.string.network_failure));
			break;
		}
		default:
			break;
		}

	}

}
