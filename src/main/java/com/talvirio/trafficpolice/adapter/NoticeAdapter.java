/*
 * Binds NoticeInfo items from the list kept by ArrayListAdapter into rows showing a title and a
 * content text. getView inflates a row only when the ListView offers no recycled view, stores the
 * two TextViews in a NoticeViewHolder set as the view's tag, and on recycling reads that holder
 * back. Data must already have been passed through setListData, since each bind reads
 * getListData() at the row's position.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.empty.NoticeInfo;
import com.talvirio.trafficpolice.utils.CommonUtils;

import java.util.List;

public class NoticeAdapter extends ArrayListAdapter<NoticeInfo> {
	private Context context;
	/**
	 * Overwritten on every getView call, so it only refers to the row being bound during that
	 * call.
	 */
	private NoticeViewHolder holder;

	public NoticeAdapter(Context context) {
		this.context = context;
	}

	@Override
	public void setListData(List<NoticeInfo> m) {
		super.setListData(m);
	}

	@Override
	public List<NoticeInfo> getListData() {
		return super.getListData();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new NoticeViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.row_notice_view, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.notice_title);
			holder.contentView = (TextView) convertView.findViewById(R.id.notice_content);
			convertView.setTag(holder);
		} else {
			holder = (NoticeViewHolder) convertView.getTag();
		}
		if (!CommonUtils.isEmptyValue(holder)) {
			holder.titleView.setText(getListData().get(position).getTitle());
			holder.contentView.setText(getListData().get(position).getContent());
		}
		return convertView;
	}
}
