/*
 * Fills a spinner-style list with strings held by ArrayListAdapter, showing each item's text in
 * one title view. Rows are reused through a holder kept in the view's tag.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.CommonUtils;

import java.util.List;

/**
 * 登录-号牌种类选择adapter
 */
public class CSDSelectAdapter extends ArrayListAdapter<String> {
	private Context context;
	/**
	 * Holds only the holder last built or bound; each getView call reassigns it.
	 */
	private CSDSelectViewHolder holder;

	public CSDSelectAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public void setListData(List<String> items) {
		// Passes the items straight to the base class unchanged.
		super.setListData(items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			holder = new CSDSelectViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.citysearch_spinner_customview, null);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.citysearch_spinner_customview_title);
			convertView.setTag(holder);
		} else {
			holder = (CSDSelectViewHolder) convertView.getTag();
		}

		if (!CommonUtils.isEmptyValue(holder)) {
			// toString is called on the item, so a null entry in the list would throw here.
			holder.titleText.setText(getItem(position).toString());
		}
		return convertView;
	}
}
