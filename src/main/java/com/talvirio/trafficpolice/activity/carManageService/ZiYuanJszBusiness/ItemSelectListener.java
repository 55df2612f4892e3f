/*
 * When a vehicle type is picked from a list, writes its description into the third form view and
 * closes the popup.
 */
package com.talvirio.trafficpolice.activity.carManageService.ZiYuanJszBusiness;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ItemSelectListener implements AdapterView.OnItemClickListener {
	final ZiYuanJSZActivitySubmitInfo activity;

	ItemSelectListener(ZiYuanJSZActivitySubmitInfo activity) {
		this.activity = activity;
	}

	/**
	 * position indexes activity.vehicleTypes directly, so the list must show those types in the
	 * same order, and form view 2 must be a TextView.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		((TextView) activity.formAdapter.getViews().get(2)).setText(activity.vehicleTypes
				.get(position).getDescription());
		if (activity.popupWindow != null) {
			activity.popupWindow.dismiss();
		}
	}
}
