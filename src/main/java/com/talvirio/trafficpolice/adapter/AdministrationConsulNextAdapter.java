/*
 * Binds a list of consultation node records to rows that show each record's node name. The rows
 * reuse recycled views through a view holder kept in the row tag, and a null list gives zero rows.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.AdministrationConsulNextInfo;

import java.util.List;

/** One row a record, showing its node name. */
public class AdministrationConsulNextAdapter extends BaseAdapter {

	private final List<AdministrationConsulNextInfo> data;
	private final LayoutInflater inflater;

	public AdministrationConsulNextAdapter(Context context, List<AdministrationConsulNextInfo> data) {
		// The list is kept as passed, not copied; changes made to it elsewhere show at the next
		// redraw.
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
		AdministrationConsulNextViewHolder holder;
		// Only a missing row view is inflated and searched for its title. A recycled row returns
		// its holder from the tag, so the title view is found once for each view.
		if (convertView == null) {
			holder = new AdministrationConsulNextViewHolder(this);
			convertView = inflater.inflate(R.layout.item_administration_consul, null);
			holder.titleText = (TextView) convertView.findViewById(R.id.administration_consul_next_title);
			convertView.setTag(holder);
		} else {
			holder = (AdministrationConsulNextViewHolder) convertView.getTag();
		}
		// The text is set on every bind, so a recycled row never keeps the name of the record it
		// showed before.
		holder.titleText.setText(data.get(position).getNodeName());
		return convertView;
	}
}
