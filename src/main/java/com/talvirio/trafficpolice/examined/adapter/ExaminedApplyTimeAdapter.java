/*
 * Adapts ServiceTime slots for a ListView with two text views per row: the first shows the slot's
 * time range, the second whether it can still be booked and how many places remain. setApplytData
 * copies the slots in and refreshes, and getView binds rows through a holder kept in the view's
 * tag.
 */
package com.talvirio.trafficpolice.examined.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.entity.ServiceTime;

import java.util.ArrayList;
import java.util.List;

/**
 * @title 【预约时间段适配器】 one row per service time slot, start and end shown as "08:30".
 */
public class ExaminedApplyTimeAdapter extends BaseAdapter {
	private final List<ServiceTime> list = new ArrayList<ServiceTime>();
	private final LayoutInflater inflater;

	public ExaminedApplyTimeAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	/**
	 * "08:30:00" becomes "08:30"; a shorter or null text is returned as it is.
	 */
	public static String getTime(String time) {
		if (time != null && time.length() > 5) {
			return time.substring(0, 5);
		}
		return time;
	}

	/**
	 * Replaces all rows with a copy of times; a later change to the caller's list is not seen.
	 */
	public void setApplytData(List<ServiceTime> times) {
		list.clear();
		list.addAll(times);
		notifyDataSetChanged();
	}

	/**
	 * Returns the adapter's own list, not a copy, so editing it changes the data behind the rows
	 * without a refresh.
	 */
	public List<ServiceTime> getApplyData() {
		return list;
	}

	@Override
	public int getCount() {
		return list.size();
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
	public View getView(int position, View view, ViewGroup parent) {
		ExaminedApplyTimeHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.examined_newcar_applytime_item, null);
			holder = new ExaminedApplyTimeHolder(this);
			// Despite the id names, startView shows the whole range and endView shows
			// availability.
			holder.startView = (android.widget.TextView) view.findViewById(R.id.examined_newcar_applytime_start);
			holder.endView = (android.widget.TextView) view.findViewById(R.id.examined_newcar_applytime_end);
			view.setTag(holder);
		} else {
			holder = (ExaminedApplyTimeHolder) view.getTag();
		}
		ServiceTime time = list.get(position);
		// A kssj of "08:30:00" and a jssj of "09:00:00" give "08:30-09:00".
		holder.startView.setText(getTime(time.getKssj()) + "-" + getTime(time.getJssj()));
		// A "0" in either kyys or sfkyy marks the slot full; otherwise a kyys of "5" shows "可预约
		// 5".
		holder.endView.setText("0".equals(time.getKyys()) || "0".equals(time.getSfkyy()) ? "约满"
				: "可预约 " + time.getKyys());
		return view;
	}
}
