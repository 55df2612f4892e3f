/*
 * Serves prebuilt row views to the fine-choice list exactly as they are given, with no
 * position-based background and no use of convertView. Each row must therefore be fully set up
 * before it is added.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

class TrafficFineChooseAdapter extends ArrayAdapter<View> {
	// 变量声明
	final ActivityTrafficFineChoose activity;

	public TrafficFineChooseAdapter(ActivityTrafficFineChoose activity,
			Context context, int textViewResourceId, List<View> objects) {
		super(context, textViewResourceId, objects);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View item = getItem(position);
		return item;
	}

}
