/*
 * Lists chapter titles from ChapterDirInfo items. getView first looks for a row for the position
 * in viewList. If there is none, it inflates the chapter item layout, sets the title text and tags
 * the row with its ChapterDirInfo object.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ChapterDirInfo;

import java.util.HashMap;
import java.util.List;

/**
 * 
 * 自定义模板适配器
 * 
 */
public class ChapterDirectoryAdapter extends BaseAdapter {
	private Context mContext;
	private List<ChapterDirInfo> setting_list;
	/**
	 * Keyed by list position.
	 */
	private HashMap<Integer, View> viewList = new HashMap<Integer, View>();
	public ChapterDirectoryAdapter(Context mContext,
			List<ChapterDirInfo> setting_list) {
		this.mContext = mContext;
		this.setting_list = setting_list;
	}

	@Override
	public int getCount() {
		return setting_list.size();
	}

	@Override
	public ChapterDirInfo getItem(int position) {
		return setting_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is not used; rows come only from this map or from a new inflate.
		View view = viewList.get(position);
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(
					R.layout.chapter_directory_item, null);
			ChapterDirInfo info = getItem(position);
			TextView chapter_title = (TextView) view.findViewById(R.id.chapter_title);
			chapter_title.setText(info.getChapter());
			view.setTag(info);
		}
		return view;
	}

}
