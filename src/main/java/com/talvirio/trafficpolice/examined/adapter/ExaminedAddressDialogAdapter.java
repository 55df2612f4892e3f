/*
 * Adapts a list of strings for a picker ListView, one text row each. setAlertData copies the
 * strings into the adapter's own list and refreshes, and getView reuses recycled rows through a
 * holder stored in the view's tag.
 */
package com.talvirio.trafficpolice.examined.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @title 【地址框的视图-----窗口&列表】 the rows of a picker dialog, one text each.
 */
public class ExaminedAddressDialogAdapter extends BaseAdapter {
	/**
	 * Never reassigned; it holds a copy, so the caller's list can change without affecting the
	 * rows.
	 */
	private final List<String> list = new ArrayList<String>();
	private final LayoutInflater inflater;

	public ExaminedAddressDialogAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setAlertData(List<String> data) {
		list.clear();
		list.addAll(data);
		notifyDataSetChanged();
	}

	public Object getData(int position) {
		// Past-the-end positions give null, unlike getItem, which throws.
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
		ExaminedAddressDialogHolder holder;
		if (view == null) {
			// Same row layout as CarChangeDateAdapter, so a click listener reading
			// dialog_item_text1 works on rows from either adapter.
			view = inflater.inflate(R.layout.examined_newcar_address_item, null);
			holder = new ExaminedAddressDialogHolder(this);
			holder.addressView = (TextView) view.findViewById(R.id.dialog_item_text1);
			view.setTag(holder);
		} else {
			holder = (ExaminedAddressDialogHolder) view.getTag();
		}
		// The string is shown exactly as stored, with no trimming.
		holder.addressView.setText(list.get(position));
		return view;
	}
}
