/*
 * Binds immigration query results to two-line rows, with the number on top and the end-state value
 * below. A view holder kept in the row's tag saves the lookups on recycled rows, and a null list
 * gives zero rows.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.empty.ImmigrationQueryInfo;

import java.util.List;

/** The results of an immigration business query: the case number, and its state. */
public class ImmigrationQueryAdapter extends BaseAdapter {

	private final List<ImmigrationQueryInfo> data;
	private final LayoutInflater inflater;

	public ImmigrationQueryAdapter(Context context, List<ImmigrationQueryInfo> data) {
		// The list is kept by reference, not copied.
		this.data = data;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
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
		ImmigrationQueryViewHolder holder;
		// Both text views are found once for each inflated row and are then reused through the
		// holder.
		if (convertView == null) {
			holder = new ImmigrationQueryViewHolder(this);
			convertView = inflater.inflate(R.layout.immigration_query_iteml, null);
			holder.title = (TextView) convertView.findViewById(R.id.immigration_query_title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.immigration_query_subtitle);
			convertView.setTag(holder);
		} else {
			holder = (ImmigrationQueryViewHolder) convertView.getTag();
		}
		// One record fills both lines on every bind, so a recycled row shows no text left over
		// from an earlier result.
		ImmigrationQueryInfo info = data.get(position);
		holder.title.setText(info.getNumber());
		holder.subtitle.setText(info.getIsEnd());
		return convertView;
	}
}
