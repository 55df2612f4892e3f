/*
 * Binds bus records to rows of three texts: the stop, the direction and the distance. A view
 * holder kept in the row's tag lets recycled rows skip view lookups, and a null list gives zero
 * rows.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.BusDetailModel;

import java.util.List;

/** The bus stops near a business hall: the stop, the direction and the distance. */
public class BusDetailAdapter extends BaseAdapter {

	private final List<BusDetailModel> data;
	private final LayoutInflater inflater;

	public BusDetailAdapter(Context context, List<BusDetailModel> data) {
		// The list is held by reference, so it and the adapter share the same records.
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
		BusDetailViewHolder holder;
		// The three text views are found only when a row is first inflated; recycled rows take
		// them from the holder stored as the tag.
		if (convertView == null) {
			holder = new BusDetailViewHolder(this);
			convertView = inflater.inflate(R.layout.bus_detail_list_item, null);
			holder.firstText = (TextView) convertView.findViewById(R.id.bus_detail_site);
			holder.secondText = (TextView) convertView.findViewById(R.id.bus_detail_direction);
			holder.thirdText = (TextView) convertView.findViewById(R.id.bus_detail_distance);
			convertView.setTag(holder);
		} else {
			holder = (BusDetailViewHolder) convertView.getTag();
		}
		// One record fills all three fields on each bind, so a recycled row keeps no text from the
		// record it showed before.
		BusDetailModel bus = data.get(position);
		holder.firstText.setText(bus.getBusSite());
		holder.secondText.setText(bus.getBusDirection());
		holder.thirdText.setText(bus.getBusDistance());
		return convertView;
	}
}
