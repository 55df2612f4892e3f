/*
 * Shows each hall's name from the list held by ArrayListAdapter, so the data arrives through
 * setListData rather than through the constructor.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.HallModel;

/**
 * 户政办理大厅列表：每行显示大厅名称
 */
public class HallAdapter extends ArrayListAdapter<HallModel> {
	private final Context context;

	public HallAdapter(Context context) {
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HallViewHolder holder;
		// The name view is looked up once for each inflated row and is then kept in the holder
		// stored as the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.hall_list_item, null);
			holder = new HallViewHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.hall_name);
			convertView.setTag(holder);
		} else {
			holder = (HallViewHolder) convertView.getTag();
		}
		// The current list is read on every bind, so a list swapped in by setListData shows at the
		// next refresh.
		holder.title.setText(getListData().get(position).getHallName());
		return convertView;
	}
}
