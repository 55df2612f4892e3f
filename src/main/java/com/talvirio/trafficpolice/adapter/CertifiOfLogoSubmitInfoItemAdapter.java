/*
 * Builds the rows of a submit form from maps whose "cphm" value is the row label and "state" value
 * the current choice. A row is created the first time a position is shown and tagged with that
 * position. The value view made for each new row goes into views, which the screen reads back
 * through getViews.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CertifiOfLogoSubmitInfoItemAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Gets one value view for each row built, in the order rows are built, so an index here need
	 * not equal the list position.
	 */
	private List<View> views = new ArrayList<View>();
	private ArrayList<HashMap<String, String>> strlist;
	private ListItemMarker callback;
	public CertifiOfLogoSubmitInfoItemAdapter(Context mContext, ArrayList<HashMap<String, String>> strlist,ListItemMarker callback) {
		this.mContext = mContext;
		this.strlist = strlist;
		this.callback = callback;
	}
	@Override
	public int getCount() {
		return strlist.size();
	}

	@Override
	public HashMap<String, String> getItem(int position) {
		return strlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0; positions are not turned into ids.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Only a newly inflated row is filled in, since the screen puts the user's picks in it. A
		// convertView is returned as is only at the position that built it.
		if(convertView == null || !Integer.valueOf(position).equals(convertView.getTag())) {
			
			view = LayoutInflater.from(mContext).inflate(R.layout.vehicle_item, null);
			// This position tag is what the check above compares when deciding whether to build a
			// new row.
			view.setTag(position);
			
			HashMap<String, String> entity = this.getItem(position);
			TextView statetext = (TextView) view.findViewById(R.id.VEHICLE_ITEM_KEY);
			TextView text = (TextView) view.findViewById(R.id.VEHICLE_ITEM_VALUE);
			text.setText(entity.get("cphm"));
			LinearLayout lin = (LinearLayout) view.findViewById(R.id.VEHICLE_ITEM_VALUE_LIN);
			ImageView img = (ImageView) view.findViewById(R.id.VEHICLE_ITEM_VALUE_IMG);
			
			// For the two label values tested here the layout's own value text view is made
			// visible and collected. Every other label gets a new TextView showing "state", with
			// the "请选择" hint when it is empty.
			if( ("登记证书编号".equals(entity.get("cphm"))) || ("委托单位".equals(entity.get("cphm"))) ) {
				TextView tv2 = (TextView) view.findViewById(R.id.VEHICLE_ITEM_VALUE_TEXTVIEW);
				tv2.setVisibility(View.VISIBLE);
				views.add(tv2);
			}else {
				// The container is cleared first, so the new TextView is its only child.
				lin.removeAllViews();
				img.setVisibility(View.VISIBLE);
				TextView info = new TextView(mContext);
				info.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				info.setText(entity.get("state"));
				info.setHint("请选择");
				// setTextSize with a plain float uses scaled pixels, so the size follows the
				// user's font setting.
				info.setTextSize(18);
				info.setGravity(Gravity.RIGHT);
				lin.addView(info);
				views.add(info);
			}
			
		}
		return view;
	}
	public List<View> getViews() {
		return views;
	}
}
