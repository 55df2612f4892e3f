/*
 * Lists saved routes by the "name" entry of each map and hides the status field of the shared row
 * layout. Each row's map is stored as its tag. The entry named 创建我的路线 shows that name as a hint
 * over empty text instead of as text.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.util.List;
import java.util.Map;

public class MyRouteItemAdapter extends BaseAdapter {

	private List<Map<String, String>> strlist;
	private Context mContext;

	public MyRouteItemAdapter(Context mContext, List<Map<String, String>> strlist) {
		super();
		this.mContext = mContext;
		this.strlist = strlist;
	}

	@Override
	public int getCount() {
		return strlist.size();
	}

	@Override
	public Map<String, String> getItem(int position) {
		return strlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// Rows are bound on every call, so a recycled view takes this position's text and tag.
		if ((view = convertView) == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.im_list_item_zhy, null);
		}
			Map<String, String> map = getItem(position);
			TextView tv_zt = (TextView) view.findViewById(R.id.tv_zt);
			tv_zt.setVisibility(View.GONE);
			// The map tag lets a click handler recover this row's data from the view.
			view.setTag(map);
			
			// Text is cleared before the hint is set, because a recycled view may still hold
			// another route's name and any text hides the hint.
			if("创建我的路线".equals(map.get("name"))){
				TextView tv1 = (TextView) view.findViewById(R.id.title);
				tv1.setText(null);
				tv1.setHint(map.get("name"));
			}else{
				((TextView) view.findViewById(R.id.title)).setText(map.get("name"));
			}
		return view;
	}
}
