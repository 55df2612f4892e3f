/*
 * Adapter over the String list kept by ArrayListAdapter. It shows each string as the title of an
 * administration_item row.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.CommonUtils;

import java.util.List;

public class AdministrationAdapter extends ArrayListAdapter<String> {
	
	/**
	 * This holds the holder of the row most recently bound. Each getView call overwrites it, so it
	 * is only meaningful within that call.
	 */
	private AdministrationViewHolder holder;
	private Context context;

	public AdministrationAdapter(Context context) {
		this.context = context;
	}

	@Override
	public List<String> getListData() {
		return super.getListData();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// New rows are inflated and tagged with their holder; recycled rows reuse the holder found
		// in their tag.
		if (view == null) {
			holder = new AdministrationViewHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.administration_item, null);
			holder.titleText = (TextView) view.findViewById(R.id.title_text);
			view.setTag(holder);
		} else {
			holder = (AdministrationViewHolder) view.getTag();
		}
		if(!CommonUtils.isEmptyValue(holder))
			holder.titleText.setText(getListData().get(position));
		return view;
	}
	
}
