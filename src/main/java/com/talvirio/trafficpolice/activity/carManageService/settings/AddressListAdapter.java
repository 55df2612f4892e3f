package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Items are prebuilt row views. getView returns them directly and ignores the recycled view.
 */
class AddressListAdapter extends ArrayAdapter<View> {
	final ActivityAddressManagement addressManagement;

	public AddressListAdapter(ActivityAddressManagement paramActivityAddressManagement,
			Context paramContext, int paramInt, List<View> paramList) {
		super(paramContext, paramInt, paramList);
		this.addressManagement = paramActivityAddressManagement;
	}

	@Override
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		View localView = (View) getItem(paramInt);
		// The first row gets the top background, the last row the bottom one, and all others the
		// middle one. Because index 0 is checked first, a one-row list gets only the first-row
		// background.
		if (paramInt == 0) {
			localView.setBackgroundResource(2130838159);
			return localView;
		}
		if (paramInt == -1 + getCount()) {
			localView.setBackgroundResource(2130838158);
			return localView;
		}
		localView.setBackgroundResource(2130838165);
		return localView;
	}
}
