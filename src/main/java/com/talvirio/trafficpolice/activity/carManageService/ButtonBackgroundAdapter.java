/*
 * Supplies ready-made row views to a list and gives each one a background by its place in the
 * list. One row gets the rounded background, the first row gets the top one, the last row gets the
 * bottom one, and any rows between them get the inner one.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.talvirio.trafficpolice.R;

import java.util.List;

class ButtonBackgroundAdapter extends ArrayAdapter<View> {

	final CarManageServerMainActivity2 activity;

	public ButtonBackgroundAdapter(CarManageServerMainActivity2 activity, Context context, int resource, List objects) {
		super(context, resource, objects);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The items are the row views themselves, so convertView is never used and each position
		// always returns its own View.
		View row = this.getItem(position);
		if(this.getCount()==1){
			row.setBackgroundResource(R.drawable.btnbg_rounded_bg);
		}else if(this.getCount()>2){
			if(position==0){
				row.setBackgroundResource(R.drawable.btnbg_top_bg);
			}else if(this.getCount() -1 ==position){
				row.setBackgroundResource(R.drawable.btnbg_bottom_bg);
			}else{
				row.setBackgroundResource(R.drawable.btnbg_inner_bg);
			}
		}else{
			if(position==0){
				row.setBackgroundResource(R.drawable.btnbg_top_bg);
			}else{
				row.setBackgroundResource(R.drawable.btnbg_bottom_bg);
			}
		}
		return row;
	}
}
