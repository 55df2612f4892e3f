/*
 * Builds rows for a guide menu from BusinessGuideArticleInfo entries, each with a title and an
 * icon fetched by ImageLoader4. Rows are recycled through a BusinessTrafficViewHolder kept as the
 * view tag. Each bind sets the title, and when the entry has a non-empty icon address, starts a
 * load whose TrafficImageCallback is given the row's ImageView.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.BusinessGuideArticleInfo;
import com.talvirio.trafficpolice.utils.ImageLoader4;

import java.util.List;

/** The guide menu of a business page: the icon (loaded from its address) and the title. */
public class AdapterBusinessTraffic extends BaseAdapter {

	private final List<BusinessGuideArticleInfo> data;
	private final LayoutInflater inflater;
	/**
	 * One loader per adapter, shared by all rows.
	 */
	private final ImageLoader4 imageLoader = new ImageLoader4();
	/** The business page that the menu belongs to. */
	final int pageIndex;

	public AdapterBusinessTraffic(Context context, List<BusinessGuideArticleInfo> data, int pageIndex) {
		this.data = data;
		this.inflater = LayoutInflater.from(context);
		this.pageIndex = pageIndex;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getView is never asked for a row.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BusinessTrafficViewHolder holder;
		if (convertView == null) {
			holder = new BusinessTrafficViewHolder(this);
			// Inflated with a null parent, so layout params on the XML root are not applied.
			convertView = inflater.inflate(R.layout.item_business_traffic, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.business_traffic_icon);
			holder.titleText = (TextView) convertView.findViewById(R.id.business_traffic_title);
			convertView.setTag(holder);
		} else {
			holder = (BusinessTrafficViewHolder) convertView.getTag();
		}
		BusinessGuideArticleInfo info = data.get(position);
		holder.titleText.setText(info.getTitle());
		// A null or empty address starts no load and leaves the icon view untouched.
		if (info.getIconUrl() != null && info.getIconUrl().length() > 0) {
			// The callback receives the ImageView bound at the time of this request.
			imageLoader.loadDrawable(info.getIconUrl(), new TrafficImageCallback(this, holder.iconView));
		}
		return convertView;
	}
}
