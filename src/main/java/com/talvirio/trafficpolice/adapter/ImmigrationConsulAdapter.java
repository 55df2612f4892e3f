/*
 * Binds immigration consultation records to rows that show each record's title. A view holder kept
 * in the tag saves the lookups on recycled rows, and a null list gives zero rows.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ImmigrationConsulInfo;

import java.util.List;

/** One row a record, showing its title. */
public class ImmigrationConsulAdapter extends BaseAdapter {

	private final List<ImmigrationConsulInfo> data;
	private final LayoutInflater inflater;

	public ImmigrationConsulAdapter(Context context, List<ImmigrationConsulInfo> data) {
		// The list is held by reference, not copied.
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
		ImmigrationConsulViewHolder holder;
		// The title view is found only once for each inflated row; recycled rows take it from the
		// holder.
		if (convertView == null) {
			holder = new ImmigrationConsulViewHolder(this);
			convertView = inflater.inflate(R.layout.item_immigration_consul, null);
			holder.title = (TextView) convertView.findViewById(R.id.immigration_consul_title);
			convertView.setTag(holder);
		} else {
			holder = (ImmigrationConsulViewHolder) convertView.getTag();
		}
		// The title is set on every bind, so recycled rows show the current record only.
		holder.title.setText(data.get(position).getTitle());
		return convertView;
	}
}
