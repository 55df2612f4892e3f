/*
 * ListView adapter that shows VehicleMessage items from a list owned by the caller. Each row is
 * drawn from the vehicle_message_item layout and shows the title, time and content. The list is
 * held by reference, so callers change its contents and then call notifyDataSetChanged to refresh,
 * as VehicleMessageReadedHandler does.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.VehicleMessage;

import java.util.ArrayList;

public class AdapterVehicleMessage extends BaseAdapter {
	private Context context;
	private ArrayList<VehicleMessage> list;

	public AdapterVehicleMessage(Context c, int resId, ArrayList<VehicleMessage> list) {
		context = c;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		VehicleMessage item = (VehicleMessage) getItem(position);
		VehicleMessageViewHolder vehicleMessagehViewHolder = null;
		// A row view is inflated only when the ListView offers none to recycle. Its three
		// TextViews are looked up once and kept in a holder stored as the view's tag, so recycled
		// rows skip findViewById and only have their text reset below.
		if (view == null) {
			vehicleMessagehViewHolder = new VehicleMessageViewHolder(this);
			view = LayoutInflater.from(context).inflate(
					R.layout.vehicle_message_item, null);
			vehicleMessagehViewHolder.firstText = (TextView) view
					.findViewById(R.id.firsttext);
			vehicleMessagehViewHolder.secondText = (TextView) view
					.findViewById(R.id.secondtext);
			vehicleMessagehViewHolder.thirdText = (TextView) view
					.findViewById(R.id.thirdtext);
			view.setTag(vehicleMessagehViewHolder);
		} else {
			vehicleMessagehViewHolder = (VehicleMessageViewHolder) view
					.getTag();
		}
		vehicleMessagehViewHolder.thirdText.setText(item.getContent());
		vehicleMessagehViewHolder.firstText.setText(item.getTitle());
		vehicleMessagehViewHolder.secondText.setText(item.getTime());
		return view;
	}
}
