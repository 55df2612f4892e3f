/*
 * Backs a city search drop-down over strings. Each row is built new from the autocomplete item
 * layout, shows the string, and gets a CitySearchClickListener made with this adapter and the
 * row's position. The adapter also holds a ProvinceInfo set through setProvince, which getView
 * does not read.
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
import com.talvirio.trafficpolice.model.ProvinceInfo;

import java.util.List;

/**
 * 城市搜索适配器
 */
public class CitySearchAdapter extends ArrayAdapter<String> {

	/**
	 * Package-private and null until setProvince is called.
	 */
	ProvinceInfo province;

	Context mContext;

	public CitySearchAdapter(Context context, int resource, List<String> objects) {
		super(context, resource, objects);
		mContext = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is ignored; each call builds a new row container and inflates into it.
		LinearLayout itemLayout = new LinearLayout(mContext);

		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(R.layout.autocomplete_item, itemLayout, true);

		TextView textView = (TextView) itemLayout.findViewById(R.id.tv_item);

		textView.setText(getItem(position));

		// A new listener per row carries that row's position, so a tap reports the entry it was
		// built for.
		textView
				.setOnClickListener(new CitySearchClickListener(this, position));

		return itemLayout;
	}

	public void setProvince(ProvinceInfo province) {
		this.province = province;
	}

}
