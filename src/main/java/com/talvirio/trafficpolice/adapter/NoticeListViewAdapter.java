/*
 * Renders NoticeInfo items from an ArrayAdapter's list as rows with a title and a content text.
 * Rather than reusing convertView, getView keeps each row it builds in viewlist keyed by position,
 * so a position is inflated and filled once and later calls return that same View.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.empty.NoticeInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class NoticeListViewAdapter extends ArrayAdapter<NoticeInfo> {
	private static final String TAG = "NoticeListViewAdapter";
	private Context mContext;
	/**
	 * Row cache by position; the text set when a row was first built is what later calls return,
	 * even if the item behind that position changes.
	 */
	private HashMap<Integer, View> viewlist;

	public NoticeListViewAdapter(Context context, int textViewResourceId, ArrayList<NoticeInfo> noticeInfos) {
		super(context, textViewResourceId, noticeInfos);
		mContext = context;
		viewlist = new HashMap<Integer, View>();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = viewlist.get(position);
		if (view == null) {
			LayoutInflater listView = LayoutInflater.from(mContext);
			view = listView.inflate(R.layout.row_notice_views, null);
			NoticeInfo noticeInfo = getItem(position);
			TextView titleView = (TextView) view.findViewById(R.id.notice_title);
			titleView.setText(noticeInfo.getTitle());
			TextView contentView = (TextView) view.findViewById(R.id.notice_content);
			contentView.setText(noticeInfo.getContent());
			viewlist.put(position, view);
		}
		return view;
	}
}
