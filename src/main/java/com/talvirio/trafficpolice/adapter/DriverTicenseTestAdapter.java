/*
 * Binds value holders to rows that pair an icon with a label. The row view is reused when
 * recycled, but its two views are looked up again on every bind, and a null list gives zero rows.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.empty.ValueHolder;

import java.util.List;

/** The kinds of practice and test: each with its icon (the number) and its name (the text). */
public class DriverTicenseTestAdapter extends BaseAdapter {

	private final List<ValueHolder> items;
	private final LayoutInflater inflater;

	public DriverTicenseTestAdapter(Context context, List<ValueHolder> items) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a missing row view is inflated; a recycled one is reused as it is.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.driver_ticense_test_dir_item, null);
		}
		ValueHolder item = items.get(position);
		ImageView icon = (ImageView) convertView.findViewById(R.id.driver_test_icon);
		// The number is used as a drawable resource id, and 0 means no icon. Clearing the drawable
		// in that case stops a recycled row from keeping the icon of the item it showed before.
		if (item.getNumber() != 0) {
			icon.setImageResource(item.getNumber());
		} else {
			icon.setImageDrawable(null);
		}
		((TextView) convertView.findViewById(R.id.driver_test_text)).setText(item.getText());
		return convertView;
	}
}
