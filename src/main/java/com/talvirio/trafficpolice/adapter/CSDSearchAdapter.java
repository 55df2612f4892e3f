/*
 * Supplies rows for a search drop-down over a list of strings, building a new row from the
 * autocomplete item layout for every position. Each row's text view gets a
 * SearchResultClickListener made with this adapter and the row's position, which handles the tap
 * on that entry.
 */
package com.talvirio.trafficpolice.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.util.List;

/**
 * 分局搜索适配器
 */
public class CSDSearchAdapter extends ArrayAdapter<String> {

	Context mContext;

	public CSDSearchAdapter(Context context, int resource, List<String> objects) {
		super(context, resource, objects);
		mContext = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored: each call makes a new LinearLayout and inflates into it, so no
		// state carries over between rows.
		LinearLayout itemLayout = new LinearLayout(mContext);
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.autocomplete_item, itemLayout, true);
		TextView textView = (TextView) itemLayout.findViewById(R.id.tv_item);
		// getItem reads from the list passed to the ArrayAdapter constructor, so the position
		// indexes that list.
		textView.setText(getItem(position));
		textView.setOnClickListener(new SearchResultClickListener(this,
				position));
		return itemLayout;
	}

}
