/*
 * Adapter that shows the title of each AdministrationConsulInfo in an administration_consul_item
 * row. A null data list counts as empty, so the list view shows no rows, and each item's id is
 * simply its position.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.AdministrationConsulInfo;

import java.util.List;

public class AdministrationConsulAdapter extends BaseAdapter {
	
	private List<AdministrationConsulInfo> data;
	private LayoutInflater inflater;

	public AdministrationConsulAdapter(Context context, List<AdministrationConsulInfo> data) {
		this.data = data;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data == null ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AdministrationConsulViewHolder administrationConsulViewHolder = null;
		// A row is inflated, and its title TextView cached in a holder tag, only when convertView
		// is null; otherwise the cached holder is reused.
		if(convertView == null){
			administrationConsulViewHolder = new AdministrationConsulViewHolder(this);
			convertView = inflater.inflate(R.layout.administration_consul_item, null);
			administrationConsulViewHolder.titleText = (TextView) convertView.findViewById(R.id.title_text);
			convertView.setTag(administrationConsulViewHolder);
		}else{
			administrationConsulViewHolder = (AdministrationConsulViewHolder) convertView.getTag();
		}
		// Null entries are skipped, so no title is set for them.
		if(data != null && data.get(position) != null){
			administrationConsulViewHolder.titleText.setText(data.get(position).getTitle());
		}
		return convertView;
	}
	
}
