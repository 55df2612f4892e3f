/*
 * Holds the choices as strings and shows each one in a label row. The list starts empty, so the
 * dialog shows nothing until setAlertData supplies choices and triggers a redraw.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.util.ArrayList;
import java.util.List;

/** The choices of a pick-one dialog. */
public class MyAlterAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	/**
	 * Starts empty rather than null, so getCount works before any data is set.
	 */
	private List<String> data = new ArrayList<String>();

	public MyAlterAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
	}

	public void setAlertData(List<String> data) {
		// A null list becomes an empty one, giving zero rows. The given list is kept without
		// copying.
		this.data = data == null ? new ArrayList<String>() : data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyAlterViewHolder holder;
		// The label view is found once for each inflated row and is then reused from the holder
		// stored as the tag.
		if (convertView == null) {
			holder = new MyAlterViewHolder(this);
			convertView = inflater.inflate(R.layout.alert_item, null);
			holder.label = (TextView) convertView.findViewById(R.id.alert_item_label);
			convertView.setTag(holder);
		} else {
			holder = (MyAlterViewHolder) convertView.getTag();
		}
		holder.label.setText(data.get(position));
		return convertView;
	}
}
