/*
 * Adapts a list of CarChangeDate entries for a ListView, one text row each showing the entry's
 * getYyrq value. setAlertData copies the given entries into the adapter's own list and redraws,
 * and getView reuses recycled rows through a holder kept in the view's tag.
 */
package com.talvirio.trafficpolice.examined.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.CarChangeDate;

import java.util.ArrayList;
import java.util.List;

/**
 * @title 【车辆变更预约日期适配器】 one row per bookable date.
 */
public class CarChangeDateAdapter extends BaseAdapter {
	/**
	 * Owned by the adapter and never reassigned; later changes to the caller's list do not reach
	 * it.
	 */
	private final List<CarChangeDate> list = new ArrayList<CarChangeDate>();
	private final LayoutInflater inflater;

	public CarChangeDateAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setAlertData(List<CarChangeDate> dates) {
		list.clear();
		list.addAll(dates);
		notifyDataSetChanged();
	}

	public Object getData(int position) {
		// A position at or past the end returns null here, while getItem throws for the same
		// index.
		return position < list.size() ? list.get(position) : null;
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
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CarChangeDateHolder holder;
		if (view == null) {
			// Inflated with no parent; the row shares this layout and its dialog_item_text1 text
			// with ExaminedAddressDialogAdapter.
			view = inflater.inflate(R.layout.examined_newcar_address_item, null);
			holder = new CarChangeDateHolder(this);
			holder.dateView = (TextView) view.findViewById(R.id.dialog_item_text1);
			// The holder rides on the view's tag, so a recycled row skips findViewById.
			view.setTag(holder);
		} else {
			holder = (CarChangeDateHolder) view.getTag();
		}
		holder.dateView.setText(list.get(position).getYyrq());
		return view;
	}
}
