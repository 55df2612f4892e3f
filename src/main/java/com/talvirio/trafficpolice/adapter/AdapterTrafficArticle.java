/*
 * Binds a list of guide article records to rows that show each record's title. Recycled row views
 * are reused through a view holder kept in the row's tag, and a null list gives zero rows.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.BusinessGuideArticleInfo;

import java.util.List;

/** One row a record, showing its title. */
public class AdapterTrafficArticle extends BaseAdapter {

	/**
	 * The list is kept as it was passed in, not copied, so the rows show whatever that list holds
	 * when the view redraws.
	 */
	private final List<BusinessGuideArticleInfo> data;
	private final LayoutInflater inflater;

	public AdapterTrafficArticle(Context context, List<BusinessGuideArticleInfo> data) {
		this.data = data;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the positions themselves, so an id changes whenever rows shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TrafficArticleViewHolder holder;
		// A new row is inflated and its title view looked up once. A recycled row gets the same
		// holder back from its tag, which skips the findViewById call.
		if (convertView == null) {
			holder = new TrafficArticleViewHolder(this);
			convertView = inflater.inflate(R.layout.item_traffic_article, null);
			holder.titleText = (TextView) convertView.findViewById(R.id.traffic_article_title);
			convertView.setTag(holder);
		} else {
			holder = (TrafficArticleViewHolder) convertView.getTag();
		}
		holder.titleText.setText(data.get(position).getTitle());
		return convertView;
	}
}
