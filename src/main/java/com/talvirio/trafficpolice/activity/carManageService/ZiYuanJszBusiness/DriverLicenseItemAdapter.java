/*
 * Adapter over ready-made row views. For each position it returns the stored view, ignoring
 * convertView, and sets its background by position: header for the first, footer for the last,
 * middle for the rest. With three rows that gives header, middle, footer; a single row gets
 * header, since position 0 is tested first.
 */
package com.talvirio.trafficpolice.activity.carManageService.ZiYuanJszBusiness;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.talvirio.trafficpolice.R;

import java.util.List;

class DriverLicenseItemAdapter extends ArrayAdapter<View> {

	final ZiYuanJSZActivityDriverLicenseInfo activity;

	public DriverLicenseItemAdapter(ZiYuanJSZActivityDriverLicenseInfo activity,
			Context context, int resource, List<View> objects) {
		super(context, resource, objects);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rootView = getItem(position);
		if (position == 0) {
			rootView.setBackgroundResource(R.drawable.header_bkg);
		} else if ((position + 1) == getCount()) {
			rootView.setBackgroundResource(R.drawable.footer_bkg);
		} else {
			rootView.setBackgroundResource(R.drawable.middle_bkg);
		}
		return rootView;
	}
}
