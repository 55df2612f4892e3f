/*
 * Closes the region picker and writes the selected value into the district view.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import com.talvirio.trafficpolice.widget.ItemSelectListener;

class UserInfoTaiAuditValueListener implements ItemSelectListener {

	final UserInfoTaiAudit1 activity;

	UserInfoTaiAuditValueListener(UserInfoTaiAudit1 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(String value) {
		activity.regionPicker.dismiss();
		activity.districtView.setText(value);
	}
}
