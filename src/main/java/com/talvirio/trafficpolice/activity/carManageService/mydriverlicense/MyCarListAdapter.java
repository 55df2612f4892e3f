/*
 * Supplies the car summary list with prebuilt row views and styles them by position. The first row
 * gets the top background, the last the bottom one and the rest the middle one; convertView is
 * ignored.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.talvirio.trafficpolice.R;

import java.util.List;

class MyCarListAdapter extends ArrayAdapter<View> {
	// 变量声明
	final ActivityMyCar activity;

	public MyCarListAdapter(ActivityMyCar activity, Context context,
			int textViewResourceId, List<View> objects) {
		super(context, textViewResourceId, objects);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// In a four-row list, positions 1 and 2 both get the shared middle background.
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
