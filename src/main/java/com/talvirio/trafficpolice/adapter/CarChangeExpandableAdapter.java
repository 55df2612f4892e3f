/*
 * Feeds an expandable list whose groups are CarChangeFensuo objects titled by getXzq and whose
 * children are the CarChangeFensuoItem entries from each group's getItem(). setData refills the
 * held list and asks the widget to redraw, after which the widget pulls counts, items and views
 * through these callbacks. Row views are reused via tags holding GroupViewHolder or
 * ChildViewHolder, and a child's arrow opens a map screen for that entry.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.CarChangeFensuo;
import com.talvirio.trafficpolice.model.CarChangeFensuoItem;

import java.util.ArrayList;
import java.util.List;

public class CarChangeExpandableAdapter extends BaseExpandableListAdapter {
	Context context;
	private LayoutInflater inflater;
	/**
	 * Owned copy; setData refills it rather than swapping the reference.
	 */
	private List<CarChangeFensuo> groups = new ArrayList<CarChangeFensuo>();

	/**
	 * Later changes to the caller's list are not seen until setData runs again; data must not be
	 * null, as addAll then throws NullPointerException.
	 */
	public void setData(List<CarChangeFensuo> data) {
		if (groups != null) {
			groups.clear();
		} else {
			data = new ArrayList<CarChangeFensuo>();
		}
		groups.addAll(data);
		notifyDataSetChanged();
	}
	public CarChangeExpandableAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each group's getItem() must be non-null; e.g. a group holding 3 items yields 3 child
		// rows.
		return groups.get(groupPosition).getItem().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getItem().get(childPosition);
	}

	/**
	 * Ids are plain positions, matching hasStableIds returning false.
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	private GroupViewHolder groupHolder;

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Views are looked up only on first inflation; a recycled view brings its holder back
		// through getTag().
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.recommend_group_list_item, null);
			groupHolder = new GroupViewHolder(this);
			groupHolder.titleText = (TextView) convertView.findViewById(R.id.info_title);
			groupHolder.subtitleText = (TextView) convertView.findViewById(R.id.info_subtitle);
			groupHolder.indicatorView = (ImageView) convertView.findViewById(R.id.arrow);
			convertView.setTag(groupHolder);
		} else {
			groupHolder = (GroupViewHolder) convertView.getTag();
		}

		final CarChangeFensuo group = (CarChangeFensuo) getGroup(groupPosition);
		groupHolder.titleText.setText((group.getXzq()));
		if (isExpanded) {
			groupHolder.indicatorView.setImageResource(R.drawable.arrow_up);
		} else {
			groupHolder.indicatorView.setImageResource(R.drawable.arrow_down);
		}
		return convertView;
	}

	private ChildViewHolder childHolder;

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.change_car_subcompany_list_item, null);
			childHolder = new ChildViewHolder(this, convertView);
			convertView.setTag(childHolder);
		} else {
			childHolder = (ChildViewHolder) convertView.getTag();
		}
		CarChangeFensuoItem item = (CarChangeFensuoItem) getChild(groupPosition, childPosition);
		childHolder.nameText.setText(item.getFsmc());
		childHolder.addressText.setText(item.getFsdz());
		childHolder.phoneText.setText(item.getFslxdh());
		// Concatenation turns any value into text, so a null shows as the word null.
		childHolder.areaText.setText("" + item.getSykysmc());
		// A fresh listener on each bind keeps the click tied to the item now shown in a reused
		// view.
		childHolder.arrowView.setOnClickListener(new SubstationClickListener(this,item));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}


}
