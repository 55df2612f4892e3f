/*
 * List adapter over EZJCX code entries that shows each entry as its description followed by its
 * code in parentheses.
 */
package com.talvirio.trafficpolice.activity.carManageService.ZiYuanJszBusiness;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EZJCX;

import java.util.List;

class ZiYuanJszCodeAdapter extends BaseAdapter {
	final ZiYuanJSZActivitySubmitInfo activity;
	private Context context;
	private List<EZJCX> items;

	/**
	 * items is taken as a raw List and read as EZJCX entries, so any other element type fails with
	 * ClassCastException when a row is drawn.
	 */
	public ZiYuanJszCodeAdapter(ZiYuanJSZActivitySubmitInfo activity,
			Context context, List items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are only positions, so they change whenever the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// With description A and code B, the row text reads A(B).
		View view = LayoutInflater.from(context).inflate(
				R.layout.list_switch_item, null);

		((TextView) view.findViewById(R.id.codeTxtField))
				.setText(items.get(position).getDescription() + "("
						+ items.get(position).getCode() + ")");

		return view;
	}
}
