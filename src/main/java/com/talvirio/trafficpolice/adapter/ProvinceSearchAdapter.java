/*
 * Lists province names held as strings by an ArrayAdapter. Each getView call builds a new
 * LinearLayout, inflates province_list_item into it, sets the name and attaches a
 * ProvinceItemClickListener carrying the row's position; convertView is ignored, so no row is
 * recycled.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.util.List;

public class ProvinceSearchAdapter extends ArrayAdapter<String> {
	Context mContext;

	public ProvinceSearchAdapter(Context context, int textViewResourceId, List<String> objects) {
		super(context, textViewResourceId, objects);
		mContext = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout itemView = new LinearLayout(mContext);
		LayoutInflater linaflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing true attaches the inflated layout to itemView, which is why the label can be
		// found on itemView.
		linaflater.inflate(R.layout.province_list_item, itemView, true);
		TextView textView = (TextView) itemView.findViewById(R.id.province_name_label);
		textView.setText(getItem(position));

		// 添加监听事件
		textView.setOnClickListener(new ProvinceItemClickListener(this, position));
		return itemView;
	}

}
