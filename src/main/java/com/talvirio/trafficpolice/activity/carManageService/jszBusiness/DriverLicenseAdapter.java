package com.talvirio.trafficpolice.activity.carManageService.jszBusiness;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.talvirio.trafficpolice.R;

import java.util.List;

class DriverLicenseAdapter extends ArrayAdapter<View> {
	final JSZActivityDriverLicenseInfo	owner;

	public DriverLicenseAdapter(JSZActivityDriverLicenseInfo owner, Context context, int textViewResourceId, List<View> items) {
		super(context, textViewResourceId, items);
		this.owner = owner;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored because each item already is its own finished view.
		View v = getItem(position);
		// The first check wins, so a list with a single row gets the first-row background and
		// never the last-row one.
		if (position == 0) {
			v.setBackgroundResource(R.drawable.license_first);
		} else if (position + 1 == getCount()) {
			v.setBackgroundResource(R.drawable.license_last);
		} else {
			v.setBackgroundResource(R.drawable.license_list_item);
		}
		return v;
	}
}
