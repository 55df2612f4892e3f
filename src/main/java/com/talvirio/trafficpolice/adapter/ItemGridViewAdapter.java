package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/** A grid of views made beforehand: each cell shows its own view. */
public class ItemGridViewAdapter extends ArrayAdapter<View> {

	public ItemGridViewAdapter(Context context, int resource, List<View> views) {
		super(context, resource, views);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItem(position);
	}
}
