/*
 * Click handler that flips a home page message's show flag. It then shows or hides the matching
 * row's bottom area and swaps the row's icon to match.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.view.View;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.HomePageMessage;

class ExpandToggleListener implements View.OnClickListener {

	final HomePageActivity activity;
	// 点击的数据
	private final HomePageMessage message;
	// 点击显示的视图
	private final HomePageViewHolder holder;

	ExpandToggleListener(HomePageActivity pageActivity, HomePageMessage message, HomePageViewHolder holder) {
		this.activity = pageActivity;
		this.message = message;
		this.holder = holder;
	}


	@Override
	public void onClick(View v) {
		// 判断信息的可见性
		if (message.isClientShowFlag()) {
			message.setClientShowFlag(false);
		} else {
			message.setClientShowFlag(true);
		}
		// 判断底部视图是否需要显示
		if (message.isClientShowFlag()) {
			holder.bottomLayout.setVisibility(View.VISIBLE);
			holder.bottomIcon.setBackgroundResource(R.drawable.layout_item_show);
		} else {
			holder.bottomLayout.setVisibility(View.GONE);
			holder.bottomIcon.setBackgroundResource(R.drawable.layout_item_miss);
		}
	}
}
