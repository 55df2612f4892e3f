/*
 * Adapter for a table of counts per business type. Each bookingsituationitem row shows the type
 * name, the transacted number, the getHaspieNum value and the waiting number. Data arrives through
 * updateData, which swaps in the caller's list and notifies the view to redraw.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.BookingSituationModel;

import java.util.ArrayList;
import java.util.List;

public class BookingSituationAdapter extends BaseAdapter{
	
	private LayoutInflater inflater;
	private Context context;
	/**
	 * The list starts empty, so getCount is 0 before the first updateData; if updateData later
	 * stores null, getCount also treats that as 0.
	 */
	private List<BookingSituationModel> list = new ArrayList<BookingSituationModel>();
	public BookingSituationAdapter(Context context){
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}
	
	public void updateData(List<BookingSituationModel> listdata){
		// The old list is cleared and then replaced by the caller's list object itself, not a
		// copy, so later changes to listdata are seen here.
		if (list.size()>0) {
			list.clear();
		}
		this.list= listdata;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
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
		View view = null;
		TextView empty = null;
		// When the list is empty, a bare TextView showing 暂无数据 (no data) in the main color is
		// returned instead of an inflated row.
		if (list.size() == 0) {
			empty = new TextView(context);
			view=empty;
			empty.setText("暂无数据");
			// resolve the color resource instead of passing its id as a color value
			empty.setTextColor(context.getResources().getColor(R.color.color_main));
		} else {
			BookingSituationViewHolder holder;
	        // A new row inflates the layout and caches its four TextViews in a holder; a recycled
	        // row reuses the holder from its tag.
	        if (convertView == null) {
	           view = inflater.inflate(R.layout.bookingsituationitem, null);
	            holder = new BookingSituationViewHolder(this);
	            holder.firstText =  (TextView) view.findViewById(R.id.first_text);
	            holder.secondText = (TextView) view.findViewById(R.id.second_text);
	            holder.thirdText = (TextView) view.findViewById(R.id.third_text);
	            holder.fourthText = (TextView) view.findViewById(R.id.four_text);
	            view.setTag(holder);
	        }else {
	            holder = (BookingSituationViewHolder) convertView.getTag();
	            view = convertView;
	        }
	        if (holder != null) {
	        	 holder.firstText.setText(list.get(position).getBusinessTypeName());
	        	 holder.secondText.setText(list.get(position).getTransactNum());
	        	 holder.thirdText.setText(list.get(position).getHaspieNum());
	        	 // Only the waiting count gets the 人 (people) suffix, so 3 is shown as "3人".
	        	 holder.fourthText.setText(list.get(position).getWaitingNum()+"人");
	        }
	        
		}
		return view;
	}

}
