/*
 * Backs a list view with the given strings, one inflated list_switch_item row each, its
 * codeTxtField showing the string at that position.
 */
package com.talvirio.trafficpolice.activity.carManageService.infoChangeJszBusiness;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.util.List;

/**
 * 地址选择弹出框的列表：每行一个区名。
 */
class CityListAdapter extends BaseAdapter {
	final InfoChangeJSZActivitySubmitInfo activity;
	private Context context;
	private List<String> items;

	CityListAdapter(InfoChangeJSZActivitySubmitInfo activity, Context context, List<String> items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// items is held by reference, so the count follows any later change to that list.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every call inflates a fresh row, convertView is ignored, and no parent is given to the
		// inflater.
		View view = LayoutInflater.from(context).inflate(R.layout.list_switch_item, null);
		((TextView) view.findViewById(R.id.codeTxtField)).setText(items.get(position));
		return view;
	}
}
