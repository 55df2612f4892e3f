/*
 * Feeds a list view with booking situation rows, each showing four texts from a
 * BookingSituationInfo: queue number, task time, call time and wait time. updateData swaps in a
 * new list and asks the view to redraw. getView inflates the row layout once, keeps its four
 * TextViews in a holder stored as the view's tag, and refills them from the item at the position
 * each time a row is shown or reused.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.BookingSituationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务预约-业务预约信息查询--预约情况Adapter
 */
public class BookingSituationInfoAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * Starts as an empty list, so getCount returns 0 before the first updateData call.
	 */
	private List<BookingSituationInfo> list = new ArrayList<BookingSituationInfo>();

	public BookingSituationInfoAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public void updateData(List<BookingSituationInfo> list) {
		// The old list is cleared only when it is non-empty and a different object. If the caller
		// passed the same list again, clearing it would wipe the data about to be shown. Clearing
		// also empties the list object the caller handed in earlier.
		if (this.list != null && this.list != list && this.list.size() > 0) {
			this.list.clear();
		}
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list passed to updateData counts as zero rows instead of throwing.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		BookingSituationInfoViewHolder holder = null;

		// A new row is built only when the list view has no view to recycle; lookups by id happen
		// just once per row view.
		if (convertView == null) {

			convertView = inflater.inflate(
					R.layout.business_cue_information_list_item, null);

			holder = new BookingSituationInfoViewHolder(this);
			holder.firstText = (TextView) convertView.findViewById(R.id.CUE_INFORMATION_LIST_ITEM_FIRST_TEXT);
			holder.secondText = (TextView) convertView.findViewById(R.id.CUE_INFORMATION_LIST_ITEM_SECOND_TEXT);
			holder.thirdText = (TextView) convertView.findViewById(R.id.CUE_INFORMATION_LIST_ITEM_THIRD_TEXT);
			holder.fourthText = (TextView) convertView.findViewById(R.id.CUE_INFORMATION_LIST_ITEM_FOURTH_TEXT);

			convertView.setTag(holder);

		} else {
			// A recycled row carries the holder set in the inflate branch, so its TextViews need
			// no new lookups.
			holder = (BookingSituationInfoViewHolder) convertView.getTag();
		}

		if (holder != null) {
			// Every text is set on each bind, so a reused row never shows values from the item it
			// held before.
			holder.firstText.setText(list.get(position).getQueueNum());
			holder.secondText.setText(list.get(position).getTaskTime());
			holder.thirdText.setText(list.get(position).getCallTime());
			holder.fourthText.setText(list.get(position).getWaitTime());
		}

		return convertView;
	}

}
