/*
 * Serves rows prebuilt by AddressManagementHandler instead of inflating them, and sets each row's
 * background by its place in the list: first, last or middle. convertView is never reused because
 * every row already exists.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

class AddressListAdapter extends ArrayAdapter<View> {
	final ActivityAddressManagement addressManagement;

	public AddressListAdapter(ActivityAddressManagement addressManagement,
			Context context, int resource, List<View> views) {
		super(context, resource, views);
		this.addressManagement = addressManagement;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = getItem(position);
		// With three rows, 0 gets the first style, 2 the last and 1 the middle; a single row takes
		// only the first style because this check comes first.
		if (position == 0) {
			rowView.setBackgroundResource(2130838159);
			return rowView;
		}
		if (position == -1 + getCount()) {
			rowView.setBackgroundResource(2130838158);
			return rowView;
		}
		rowView.setBackgroundResource(2130838165);
		return rowView;
	}
}
