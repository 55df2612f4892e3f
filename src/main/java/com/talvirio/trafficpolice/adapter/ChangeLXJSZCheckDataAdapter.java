/*
 * Lists label and value pairs from maps keyed "cphm" and "state", all shown as text. Each getView
 * call inflates a new row, sets the label, puts the value in a new TextView inside the row's
 * container, adds that TextView to views for the caller, and picks a top, middle or bottom
 * background by position.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 身份证核对适配器
 */
public class ChangeLXJSZCheckDataAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Appended on every getView call, in display order, so a row shown twice appears twice.
	 */
	private List<View> views = new ArrayList<View>();
	private ArrayList<HashMap<String, String>> strlist;
	public ChangeLXJSZCheckDataAdapter(Context mContext,ArrayList<HashMap<String, String>> strlist) {
		this.mContext = mContext;
		this.strlist = strlist;
	}
	@Override
	public int getCount() {
		return strlist.size();
	}

	@Override
	public HashMap<String, String> getItem(int position) {
		return strlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.vehicle_item2, null);
		HashMap<String, String> entity = getItem(position);
		TextView text = (TextView) view.findViewById(R.id.VEHICLE_ITEM_VALUE);
		text.setText(entity.get("cphm"));
		LinearLayout lin = (LinearLayout) view.findViewById(R.id.VEHICLE_ITEM_VALUE_LIN);
		TextView info = new TextView(mContext);
		// The view id is the position, e.g. 2 for the third row.
		info.setId(position);
		info.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		info.setText(entity.get("state"));
		lin.addView(info);
		views.add(info);
		// With two rows, row 0 is the top piece and row 1 the bottom. A one-row list gets only the
		// top piece, because that test runs first.
		if(position == 0) {
			view.setBackgroundResource(R.drawable.input_up);
		}else if((position+1) == getCount()) {
			view.setBackgroundResource(R.drawable.input_down);
		}else {
			view.setBackgroundResource(R.drawable.input_browse);
		}
		return view;
	}
	public List<View> getViews() {
		return views;
	}
}
