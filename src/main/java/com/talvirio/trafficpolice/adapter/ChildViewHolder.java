/*
 * Holds the four text views and arrow image of one child row in CarChangeExpandableAdapter, found
 * once when the row is inflated.
 */
package com.talvirio.trafficpolice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

final class ChildViewHolder {
	TextView nameText;
	TextView addressText;
	TextView phoneText;
	TextView areaText;
	ImageView arrowView;

	/**
	 * convertView must come from change_car_subcompany_list_item; otherwise the lookups find
	 * nothing and the fields stay null.
	 */
	public ChildViewHolder(CarChangeExpandableAdapter carChangeExpandableAdapter, View convertView) {
		this.adapter = carChangeExpandableAdapter;
		nameText = (TextView) convertView.findViewById(R.id.change_car_subcompany_name);
		addressText = (TextView) convertView.findViewById(R.id.change_car_subcompany_address);
		phoneText = (TextView) convertView.findViewById(R.id.change_car_subcompany_mobile);
		areaText = (TextView) convertView.findViewById(R.id.change_car_subcompany_area);
		arrowView = (ImageView) convertView.findViewById(R.id.change_subcompany_enter);
	}

	final CarChangeExpandableAdapter adapter;
}
