/*
 * Lists HKCityInfo items held by ArrayListAdapter in a spinner-style view, showing each city's
 * name in one title view. Rows are reused through a holder kept in the view's tag, and only the
 * text changes on reuse.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.HKCityInfo;
import com.talvirio.trafficpolice.utils.CommonUtils;

import java.util.List;

/**
 * 城市选择adapter
 */
public class CitySelectAdapter extends ArrayListAdapter<HKCityInfo> {
	private Context context;
	/**
	 * Holds only the holder last built or bound; each getView call reassigns it.
	 */
	private CitySelectViewHolder holder;

	public CitySelectAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public void setListData(List<HKCityInfo> items) {
		// Passes the items straight to the base class unchanged.
		super.setListData(items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {

			holder = new CitySelectViewHolder(this);

			convertView = LayoutInflater.from(context).inflate(
					R.layout.citysearch_spinner_customview, null);

			holder.title = (TextView) convertView
					.findViewById(R.id.citysearch_spinner_customview_title);

			convertView.setTag(holder);

		} else {
			holder = (CitySelectViewHolder) convertView.getTag();
		}

		if (!CommonUtils.isEmptyValue(holder)) {
			// Reads from getListData by position, so a null entry there would throw on getName.
			holder.title.setText(getListData().get(position).getName());

		}

		return convertView;
	}
}
