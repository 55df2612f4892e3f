/*
 * Supplies the driver-violation list with ready-made row views and chooses each row's background
 * from its position. Position 0 gets the top background, the last position gets the bottom one,
 * and all others the middle one; convertView is never reused.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.talvirio.trafficpolice.R;

import java.util.List;

class DriverViolationListAdapter extends ArrayAdapter<View> {
	// 变量声明
	final ActivityDriverViolationListInfo activity;

	public DriverViolationListAdapter(ActivityDriverViolationListInfo activity,
									  Context context, int textViewResourceId, List<View> objects) {
		super(context, textViewResourceId, objects);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A one-row list gets only the top background, since position 0 is tested before the last
		// position.
		View item = getItem(position);
		if (position == 0) {
			item.setBackgroundResource(R.drawable.item_top_bg);
		} else if (position + 1 == getCount()) {
			item.setBackgroundResource(R.drawable.item_bottom_bg);
		} else {
			item.setBackgroundResource(R.drawable.share_item_bg);
		}
		
		return item;
	}

}
