/*
 * Adapter over the EZJCX list it was given. It takes the count and items straight from that list
 * and uses each row's position as its id.
 */
package com.talvirio.trafficpolice.activity.carManageService.GDNLJszBusiness;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EZJCX;

import java.util.List;

/**
 * 准驾车型弹出框的列表：每行一个车型的名称和代号。
 */
class MethodAdapter extends BaseAdapter {
	final GDNLJSZActivitySubmitInfo activity;
	private Context context;
	private List<EZJCX> items;

	MethodAdapter(GDNLJSZActivitySubmitInfo activity, Context context, List<EZJCX> items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// The list must be non-null; an empty list shows no rows.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it is not stable if the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is never reused; a description "Car"
		// with code "C1" shows "Car(C1)".
		View view = LayoutInflater.from(context).inflate(R.layout.list_switch_item, null);
		((TextView) view.findViewById(R.id.codeTxtField)).setText(items.get(position).getDescription() + "(" + items.get(position).getCode() + ")");
		return view;
	}
}
