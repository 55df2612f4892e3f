/*
 * Shows ProvinceInfo entries from ArrayListAdapter as rows holding only a name, using the holder
 * pattern. A row is inflated only when no convertView is given, its TextView is kept in a
 * ProvinceViewHolder set as the tag, and recycled rows read that tag back before the name is set.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ProvinceInfo;
import com.talvirio.trafficpolice.utils.CommonUtils;

import java.util.List;

public class ProvinceSelectAdapter extends ArrayListAdapter<ProvinceInfo> {
	private Context context;
	private ProvinceViewHolder holder;

	public ProvinceSelectAdapter(Context context) {
		this.context = context;
	}

	@Override
	public void setListData(List<ProvinceInfo> m) {
		super.setListData(m);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ProvinceViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.province_view, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.province_item_name);
			convertView.setTag(holder);
		} else {
			holder = (ProvinceViewHolder) convertView.getTag();
		}
		if (!CommonUtils.isEmptyValue(holder)) {
			// Reads from getListData(), so setListData must have supplied a list that covers this
			// position.
			holder.nameView.setText(getListData().get(position).getName());
		}
		return convertView;
	}
}
