/*
 * Supplies the driver-violation detail list with ready-made row views and gives each row a
 * background by its position, so the rows read as one group. convertView is ignored and each
 * stored view is returned as it is.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.talvirio.trafficpolice.R;

import java.util.List;

class DriverViolationItemAdapter extends ArrayAdapter<View> {
	// 变量声明
	final ActivityDriverViolationListItemInfo activity;

	public DriverViolationItemAdapter(
			ActivityDriverViolationListItemInfo activity, Context context,
			int textViewResourceId, List<View> objects) {
		super(context, textViewResourceId, objects);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With three rows, position 0 gets the top background, 1 the middle one and 2 the bottom
		// one. A single row gets the top background because the first test wins.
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
