/*
 * Supplies grid cells whose title is looked up in an Integer-keyed map by the cell's position.
 * Fixed captions are written into the cells at positions 0 and 1.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.util.HashMap;

public class WeiboGridViewAdapter extends BaseAdapter {

	private HashMap<Integer, String> list;

	/**
	 * Static, so constructing a new adapter replaces the context used by every instance.
	 */
	private static Context mContext;
	private static final String TAG="WeiboGridViewAdapter";
	private HashMap<Integer, View> viewlist = new HashMap<Integer, View>();
	public WeiboGridViewAdapter(Context mContext, int resource,
			HashMap<Integer, String> list){
		WeiboGridViewAdapter.mContext=mContext;
		this.list=list;
		
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view=viewlist.get(position);
		if(view==null){
			view=LayoutInflater.from(mContext).inflate(R.layout.weibo_gridview,null);

			TextView Title=(TextView)view.findViewById(R.id.weibo_gridview_title_tv);
			// Keys must run from 0 to size-1 for every cell to get a title, because getCount
			// returns the map's size and a missing key yields null.
			Title.setText(getItem(position));
			switch (position) {
			case 0:
				TextView username=(TextView)view.findViewById(R.id.weibo_gridview_checkbox);
				username.setText("听众");
				break;
			case 1:
				TextView pwd=(TextView)view.findViewById(R.id.weibo_gridview_checkbox);
				pwd.setText("收听");
				break;
			default:
				break;
			}

		}
		return view;
	}
	
	@Override
	public int getCount() {

		return list.size();
	}

	@Override
	public String getItem(int position) {
		
		// Looks up by Integer key, not by order, so the map's iteration order does not matter.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return 0;
	}

}
