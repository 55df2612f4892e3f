/*
 * Binds favourites to grid cells with a title and a right-hand icon that shows only in edit mode.
 * Edit mode is fixed at construction, so switching it needs a new adapter. The callback sits in a
 * package-visible field, and each bind gives the icon a new click listener built on this adapter.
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
import com.talvirio.trafficpolice.model.CollectionInfo;

import java.util.List;

/**
 * The favourites row of the home page. In edit mode each item shows its delete icon, and a tap on
 * it tells the callback the item's position.
 */
public class HomePageCollectAdapter extends BaseAdapter {

	private final List<CollectionInfo> collections;
	private final LayoutInflater inflater;
	private final boolean editMode;
	/**
	 * Package-visible so that the click listener built on this adapter can reach it.
	 */
	final OnCollectionDeleteListener myCallback;

	public HomePageCollectAdapter(Context context, List<CollectionInfo> collections, boolean editMode,
			OnCollectionDeleteListener callback) {
		this.collections = collections;
		this.inflater = LayoutInflater.from(context);
		this.editMode = editMode;
		this.myCallback = callback;
	}

	@Override
	public int getCount() {
		return collections == null ? 0 : collections.size();
	}

	@Override
	public Object getItem(int position) {
		return collections.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeCollectViewHolder holder;
		// Each view is looked up only when a cell is first inflated; a recycled cell gets them
		// from the holder stored as its tag.
		if (convertView == null) {
			holder = new HomeCollectViewHolder(this);
			convertView = inflater.inflate(R.layout.homepage_collect_grid_item, null);
			holder.leftIcon = (ImageView) convertView.findViewById(R.id.left_favor_icon);
			holder.rightIcon = (ImageView) convertView.findViewById(R.id.right_favor_icon);
			holder.title = (TextView) convertView.findViewById(R.id.favor_title);
			convertView.setTag(holder);
		} else {
			holder = (HomeCollectViewHolder) convertView.getTag();
		}
		holder.title.setText(collections.get(position).getTitle());
		// Visibility is set on every bind in both directions, so a recycled cell never keeps the
		// state of the mode it was built in.
		holder.rightIcon.setVisibility(editMode ? View.VISIBLE : View.GONE);
		// The position is written to the icon's tag on every bind because a recycled cell may now
		// show a different item. For example, a cell first used at 0 and reused at 3 carries tag
		// 3.
		holder.rightIcon.setTag(position);
		holder.rightIcon.setOnClickListener(new HomeCollectClickListener(this));
		return convertView;
	}
}
