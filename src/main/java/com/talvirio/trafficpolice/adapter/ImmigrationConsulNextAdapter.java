/*
 * Binds the next-level immigration consultation records to rows that show each record's node name.
 * It reuses recycled rows through a holder kept in the tag, and a null list gives zero rows.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ImmigrationConsulNextInfo;

import java.util.List;

/** One row a record, showing its node name. */
public class ImmigrationConsulNextAdapter extends BaseAdapter {

	private final List<ImmigrationConsulNextInfo> data;
	private final LayoutInflater inflater;

	public ImmigrationConsulNextAdapter(Context context, List<ImmigrationConsulNextInfo> data) {
		// The list is held by reference, so the rows follow changes made to it elsewhere once the
		// view redraws.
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
		ConsulNextViewHolder holder;
		// The title view is found only when a row is first inflated; after that it comes from the
		// holder stored as the tag.
		if (convertView == null) {
			holder = new ConsulNextViewHolder(this);
			convertView = inflater.inflate(R.layout.item_immigration_consul, null);
			holder.title = (TextView) convertView.findViewById(R.id.immigration_consul_next_title);
			convertView.setTag(holder);
		} else {
			holder = (ConsulNextViewHolder) convertView.getTag();
		}
		// The node name is written on every bind, replacing whatever text a recycled row showed
		// before.
		holder.title.setText(data.get(position).getNodeName());
		return convertView;
	}
}
