package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The rows of {@link CheckDataAdapter}, under the name the fill-in check screens use. Their rows
 * carry no photo, so every row shows its value as text (CheckDataAdapter shows row 3 as one).
 */
public class FillOrInCheckDataAdapter extends CheckDataAdapter {

	private final Context context;

	public FillOrInCheckDataAdapter(Context context, ArrayList<HashMap<String, String>> list) {
		super(context, list);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.vehicle_item3, null);
		HashMap<String, String> row = getItem(position);
		((TextView) view.findViewById(R.id.VEHICLE_ITEM_VALUE)).setText(row.get("cphm"));
		TextView value = new TextView(context);
		value.setText(row.get("state"));
		LinearLayout cell = (LinearLayout) view.findViewById(R.id.VEHICLE_ITEM_VALUE_LIN);
		cell.removeAllViews();
		cell.addView(value);
		return view;
	}
}
