/*
 * Binds plate-type entries to spinner rows that show each entry's description. BaseAdapter's
 * getDropDownView calls getView, so the open dropdown uses these same rows.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EHPZL;

import java.util.List;

/** The plate types of a spinner, by their names. */
public class HPZLSpinnerAdapter extends BaseAdapter {

	private final List<EHPZL> types;
	private final LayoutInflater inflater;

	public HPZLSpinnerAdapter(Context context, List<EHPZL> types) {
		this.types = types;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return types == null ? 0 : types.size();
	}

	@Override
	public Object getItem(int position) {
		return types.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused, and the description is set on every bind, so no text is left
		// over from an earlier entry.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_hpzl_model, null);
		}
		((TextView) convertView.findViewById(R.id.hpzl_name)).setText(types.get(position).getDescription());
		return convertView;
	}
}
