/*
 * Base class for adapters whose rows come from a list that can be replaced; subclasses supply
 * getView and read the records through getListData.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over a list of records; the subclasses make the rows. */
public abstract class ArrayListAdapter<T> extends BaseAdapter {

	private List<T> listData = new ArrayList<T>();

	public void setListData(List<T> listData) {
		// A null list becomes an empty one, so getCount and getItem never see null. The given list
		// is kept without copying, and the views are told to refresh.
		this.listData = listData == null ? new ArrayList<T>() : listData;
		notifyDataSetChanged();
	}

	public List<T> getListData() {
		return listData;
	}

	@Override
	public int getCount() {
		return listData.size();
	}

	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
