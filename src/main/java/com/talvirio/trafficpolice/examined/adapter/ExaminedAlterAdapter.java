/*
 * Reuses MyAlterAdapter's data handling and overrides only row building, inflating
 * examined_alter_item and filling its single text view. Recycled rows keep an ExaminedAlterHolder
 * in their tag.
 */
package com.talvirio.trafficpolice.examined.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.MyAlterAdapter;

/**
 * The choices of the reservation screens' pick-one dialogs: MyAlterAdapter's rows in the
 * reservation row layout.
 */
public class ExaminedAlterAdapter extends MyAlterAdapter {
	private final LayoutInflater inflater;

	public ExaminedAlterAdapter(Context context) {
		super(context);
		// A separate inflater, built from the same context that the superclass receives.
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExaminedAlterHolder holder;
		if (convertView == null) {
			holder = new ExaminedAlterHolder(this);
			convertView = inflater.inflate(R.layout.examined_alter_item, null);
			holder.addressView = (TextView) convertView.findViewById(R.id.examined_alter_address);
			convertView.setTag(holder);
		} else {
			holder = (ExaminedAlterHolder) convertView.getTag();
		}
		// Each item must be a String; the cast throws ClassCastException for any other type.
		holder.addressView.setText((String) getItem(position));
		return convertView;
	}
}
